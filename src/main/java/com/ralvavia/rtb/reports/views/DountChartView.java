package com.ralvavia.rtb.reports.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.util.ScreenUtils;

import java.util.LinkedList;

import org.xclcharts.a.d;
import org.xclcharts.a.i;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.e.o;

public class DountChartView extends BaseChartView implements Runnable{
	private String logTag = "DountChart01View";
	private d chart = new d(); 
	/**
	 * This is replaced by reference in setDatas and is not copied, so later changes to the
	 * caller's list show up in the chart.
	 */
	LinkedList<i> dataList = new LinkedList<i>();
	
			public DountChartView(Context context) {
				super(context);
			}
			public DountChartView(Context context, AttributeSet attrs) {
				super(context, attrs);

			}
			public DountChartView(Context context, AttributeSet attrs, int defStyle) {
				super(context, attrs, defStyle);
			}
			
			private void startAnimation()
			{
				try {
					chart.a(dataList);
					// With i running from 1 to 35 and a 40 ms sleep each time, the animation takes
					// about 1400 ms. The values passed are 10 through 350, and then 360 on the
					// last step.
					for( int i=1;i<36;i++ ){
						Thread.sleep( 40 );
						chart.b( i*10 );
						if( 35 == i){
							chart.b( 360 );			
						}
						//重新绘图
						postInvalidate(); 
					}
				} catch (Exception e) { 
					// Any exception, including an InterruptedException from sleep, ends the
					// animation early and marks the thread as interrupted again.
					Thread.currentThread().interrupt();
				}
			}
			private void initChart(){
				try{
					// This uses half the screen width, not the view width, so it does not follow
					// the view's own size.
					chart.b(0f,0f,ScreenUtils.getScreenWidth(getContext())/2,0f);
					chart.W();
					chart.a(XEnum.SliceLabelStyle.INSIDE);
					
					chart.j().setColor(Color.WHITE);
					chart.j().setTextSize(getResources().getDimension(R.dimen.sub_title_text_text_12sp));
					
					//图例的位置设置
					o legend = chart.H();
					legend.a();
					legend.a(XEnum.LegendType.COLUMN);
					//右对齐
					legend.a(XEnum.HorizontalAlign.RIGHT);
					legend.a(XEnum.VerticalAlign.TOP);
					legend.i().setTextSize(getResources().getDimension(R.dimen.text_size_16sp));
					legend.i().setColor(getResources().getColor(R.color.coloroneleveltext));
					
					//图例的间距
					legend.d();


					//图例背景框边框显示
					legend.m().a(XEnum.RectType.RECT);
					
					//相邻两行间距
					legend.b(getResources().getDimensionPixelOffset(R.dimen.x10));
					chart.H().b();
					//标签所显示的内容类型
					chart.a(XEnum.LabelSaveType.ALL);
					//空心饼图的空心率
					chart.a(0.4f);
				}catch(Exception e)
				{
					// A failure here is only logged. The chart keeps whatever settings were
					// applied before the exception.
					Log.e(logTag, e.toString());
				}
			}
			
			@Override
			public void a(Canvas canvas)
			{
				try{
					chart.b_( canvas );
				}catch(Exception e){
					Log.e(logTag, e.toString());
				} 
			}
			@Override
			protected void onSizeChanged(int w, int h, int oldw, int oldh) {
				super.onSizeChanged(w, h, oldw, oldh);
				// The first argument is double the new view width. The second comes from a fixed
				// dimension resource.
				chart.g(w*2, getResources().getDimensionPixelOffset(R.dimen.x140));
			}
			
			@Override
			public void run() {
				try{
					//扇区动画
					startAnimation();
				}catch(Exception e){
					Thread.currentThread().interrupt();
				}		
			}

			/**
			 * Each call reconfigures the chart and starts another animation thread, so calls made
			 * in quick succession animate the same chart at the same time.
			 */
			public void setDatas(LinkedList<i> dataList) {
				this.dataList = dataList;
				initChart();
				new Thread(this).start();
			}
			
}

/*
 * Draws a ring chart from a list of PieData and animates it by sweeping the total angle from 10 up
 * to 360 degrees on a background thread. setDatas stores the list, reapplies the chart styling and
 * starts a new thread running this Runnable. That thread hands the list to the chart and asks for
 * redraws with postInvalidate, while render draws the chart on the UI thread. onSizeChanged sets
 * the chart's drawing range from the view width. Errors during styling and rendering are logged
 * under logTag rather than thrown.
 */
package com.ralvavia.rtb.reports.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.util.ScreenUtils;

import java.util.LinkedList;

import org.xclcharts.chart.DountChart;
import org.xclcharts.chart.PieData;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.plot.PlotLegend;

public class DountChartView extends BaseChartView implements Runnable{
	private String logTag = "DountChart01View";
	private DountChart chart = new DountChart(); 
	LinkedList<PieData> dataList = new LinkedList<PieData>();
	/**
	 * Holds only the latest animation thread, so setDatas can interrupt it before starting
	 * another.
	 */
	private Thread animThread;
	
			public DountChartView(Context context) {
				super(context);
			}
			public DountChartView(Context context, AttributeSet attrs) {
				super(context, attrs);

			}
			public DountChartView(Context context, AttributeSet attrs, int defStyle) {
				super(context, attrs, defStyle);
			}
			
			/**
			 * Runs 35 steps 40 ms apart, about 1.4 s in total. Step i sets the angle to i*10, and
			 * at step 35 the 350 is replaced by 360 so the ring closes. Because the method is
			 * synchronized, a newer thread waits here until an older one finishes or leaves after
			 * being interrupted.
			 */
			private synchronized void startAnimation()
			{
				try {
					chart.setDataSource(dataList);
					for( int i=1;i<36;i++ ){
						Thread.sleep( 40 );
						chart.setTotalAngle( i*10 );
						if( 35 == i){
							chart.setTotalAngle( 360 );			
						}
						//重新绘图
						postInvalidate(); 
					}
				} catch (Exception e) { 
					// An interrupt makes sleep throw, which ends the loop at the current angle;
					// setting the flag again keeps the thread's interrupted state visible.
					Thread.currentThread().interrupt();
				}
			}
			private void initChart(){
				try{
					// The third padding value is half the screen width in pixels, taken from
					// ScreenUtils rather than from the view size.
					chart.setPadding(0f,0f,ScreenUtils.getScreenWidth(getContext())/2,0f);
					chart.disablePanMode();
					chart.setLabelStyle(XEnum.SliceLabelStyle.INSIDE);
					
					chart.getLabelPaint().setColor(Color.WHITE);
					chart.getLabelPaint().setTextSize(getResources().getDimension(R.dimen.sub_title_text_text_12sp));
					
					//图例的位置设置
					PlotLegend legend = chart.getPlotLegend();
					legend.show();
					legend.setType(XEnum.LegendType.COLUMN);
					//右对齐
					legend.setHorizontalAlign(XEnum.HorizontalAlign.RIGHT);
					legend.setVerticalAlign(XEnum.VerticalAlign.TOP);
					legend.getPaint().setTextSize(getResources().getDimension(R.dimen.text_size_16sp));
					legend.getPaint().setColor(getResources().getColor(R.color.coloroneleveltext));
					
					//图例的间距
					legend.showBox();


					//图例背景框边框显示
					legend.getBox().setBorderRectType(XEnum.RectType.RECT);
					
					//相邻两行间距
					legend.setRowSpan(getResources().getDimensionPixelOffset(R.dimen.x10));
					chart.getPlotLegend().hide();
					//标签所显示的内容类型
					chart.saveLabelsPosition(XEnum.LabelSaveType.ALL);
					//空心饼图的空心率
					chart.setInnerRadius(0.4f);
				}catch(Exception e)
				{
					Log.e(logTag, e.toString());
				}
			}
			
			@Override
			public void render(Canvas canvas)
			{
				try{
					chart.render( canvas );
				}catch(Exception e){
					Log.e(logTag, e.toString());
				} 
			}
			@Override
			protected void onSizeChanged(int w, int h, int oldw, int oldh) {
				super.onSizeChanged(w, h, oldw, oldh);
				// The width passed is twice the view's width, and the height comes from a fixed
				// dimension resource rather than from h.
				chart.setChartRange(w*2, getResources().getDimensionPixelOffset(R.dimen.x140));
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
			 * Each call reconfigures the chart and starts another animation thread, interrupting
			 * any earlier one, so animations run one after another rather than at the same time.
			 */
			public void setDatas(LinkedList<PieData> dataList) {
				// Replaced before the new thread starts, so that thread passes this list to the
				// chart when startAnimation runs.
				this.dataList = dataList;
				initChart();
				if (animThread != null) {
					animThread.interrupt();
				}
				animThread = new Thread(this);
				animThread.start();
			}
			
}

/*
 * Animates a fling on a LoopView. Each timer run moves totalScrollY by a step derived from a
 * velocity that decays by 20 toward zero, then posts message 1000. Once the speed is 20 or less,
 * the timer is cancelled and message 2000 is posted instead.
 */
package com.ralvavia.rtb.widget.dialog.dateselect;

import java.util.Timer;
import java.util.TimerTask;

final class LoopTimerTask extends TimerTask {
      float      velocity;
      final LoopView       loopView;
      final float          initialVelocity;
      final Timer          timer;

      LoopTimerTask(LoopView loopView, float initialVelocity, Timer timer) {
         this.loopView = loopView;
         this.initialVelocity = initialVelocity;
         this.timer = timer;
         // Sentinel meaning the velocity is not yet set. The first run replaces it with
         // initialVelocity clamped to ±2000.
         this.velocity = 2.147484E9F;
      }

      @Override
      public final void run() {
         if (this.velocity == 2.147484E9F) {
            if (Math.abs(this.initialVelocity) > 2000.0F) {
               if (this.initialVelocity > 0.0F) {
                  this.velocity = 2000.0F;
               } else {
                  this.velocity = -2000.0F;
               }
            } else {
               this.velocity = this.initialVelocity;
            }
         }

         if (Math.abs(this.velocity) >= 0.0F && Math.abs(this.velocity) <= 20.0F) {
            this.timer.cancel();
            this.loopView.handler.sendEmptyMessage(2000);//数据监听是在主线程，消息机制
         } else {
            // The step is velocity divided by 100, truncated: at 2000 the scroll moves 20; at 150
            // it moves 1.
            int i = (int)(this.velocity * 10.0F / 1000.0F);
            loopView.totalScrollY -= i;
            if (!loopView.isLoop) {
               // Without looping, passing the first or last item snaps totalScrollY to that edge
               // and sets the speed to ±40. The decay below turns that into ±20, so the next run
               // stops.
               if (loopView.totalScrollY <= (int)((float)(-loopView.positon) * (loopView.lineSpacing * loopView.textHeight))) {
                  this.velocity = 40.0F;
                  loopView.totalScrollY = (int)((float)(-loopView.positon) * (loopView.lineSpacing * loopView.textHeight));
               } else if (loopView.totalScrollY >= (int)((float)(loopView.arrayList.size() - 1 - loopView.positon) * (loopView.lineSpacing * loopView.textHeight))) {
                  loopView.totalScrollY = (int)((float)(loopView.arrayList.size() - 1 - loopView.positon) * (loopView.lineSpacing * loopView.textHeight));
                  this.velocity = -40.0F;
               }
            }

            if (this.velocity < 0.0F) {
               this.velocity += 20.0F;
            } else {
               this.velocity -= 20.0F;
            }
            loopView.handler.sendEmptyMessage(1000);//数据监听是在主线程，消息机制
         }

      }
   }

/*
 * Adapts ViewPager page-change callbacks to three optional Kotlin functions, skipping any that is
 * null and discarding each returned Unit.
 */
package app.anim;

import androidx.viewpager.widget.ViewPager;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PageChangeListener implements ViewPager.OnPageChangeListener{

   /**
    * Receives three arguments, while the other two listeners receive one int each.
    */
   public final Function3 scrollListener;

   public final Function1 stateListener;

   public final Function1 selectedListener;

   public PageChangeListener(
           Function3 scrollListener,
           Function1 stateListener,
           Function1 selectedListener
   ){
      this.scrollListener = scrollListener;
      this.stateListener = stateListener;
      this.selectedListener = selectedListener;
   }

   @Override
   public final void onPageScrolled(int offset,float position,int offset_2){
      Function3 scrollListener = this.scrollListener;
      if(scrollListener!=null){
         Unit x= (Unit)scrollListener.invoke(offset,position,offset_2);
      }
   }

   @Override
   public final void onPageSelected(int selectedPosition){
      Function1 selectedListener = this.selectedListener;
      if(selectedListener!=null){
         Unit x=(Unit)selectedListener.invoke(selectedPosition);
      }
   }

   @Override
   public final void onPageScrollStateChanged(int state){
      Function1 stateListener = this.stateListener;
      if(stateListener!=null){
         Unit x=(Unit)stateListener.invoke(state);
      }
   }
}

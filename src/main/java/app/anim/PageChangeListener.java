package app.anim;

import androidx.viewpager.widget.ViewPager;

import lb.p_2;

import yb.l_2;
import yb.q_2;

/**
 * Forwards ViewPager callbacks to optional listeners and skips any that are null; the listeners'
 * return values are discarded.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener{

   public final q_2 scrollListener;

   public final l_2 stateListener;

   public final l_2 selectedListener;

   public PageChangeListener(
           q_2 scrollListener,
           l_2 stateListener,
           l_2 selectedListener
   ){
      this.scrollListener = scrollListener;
      this.stateListener = stateListener;
      this.selectedListener = selectedListener;
   }

   @Override
   public final void a(float position,int offset,int offset_2){
      q_2 scrollListener = this.scrollListener;
      if(scrollListener!=null){
         // The argument order differs from the callback: offset goes first, then position.
         p_2 x= (p_2)scrollListener.invoke(offset,position,offset_2);
      }
   }

   @Override
   public final void b(int selectedPosition){
      l_2 selectedListener = this.selectedListener;
      if(selectedListener!=null){
         p_2 x=(p_2)selectedListener.invoke(selectedPosition);
      }
   }

   @Override
   public final void c(int state){
      l_2 stateListener = this.stateListener;
      if(stateListener!=null){
         p_2 x=(p_2)stateListener.invoke(state);
      }
   }
}

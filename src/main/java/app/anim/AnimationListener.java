/*
 * Routes Android animator callbacks to one of several behaviours picked by kind. Each kind casts
 * target and argument to the types it expects, so a mismatched pair fails with a
 * ClassCastException at the first callback. Kind 0 forwards end and start to two optional
 * callbacks. Kind 1 records running animators. Kind 2 eases a view group back to rest. Kind 3
 * forwards start, end and cancel to a handler. Any other kind acts on a holder and a view when the
 * animation ends.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import lb.p_2;

import u0.h0_2;
import u0.m0_2;
import u0.r0_2;

import yb.l_2;

public final class AnimationListener extends AnimatorListenerAdapter{
 
   // selects which of the listener behaviours below this instance performs
   public final int kind;

   public final Object target;
 
   public final Object argument;

   public AnimationListener(int kind,Object target,Object argument){
      this.kind=kind;
      this.target=target;
      this.argument=argument;
   }
 
   /**
    * Builds a kind 1 listener; the parameters are stored swapped, with animators as target and
    * items as argument.
    */
   public AnimationListener(f1.p_2 items,W.b_2 animators){
      this(1,animators,items);
   }

   @Override
   public final void onAnimationEnd(Animator anim){
      switch(kind){
         case 0:
            // For kind 0, target is the end callback and argument is the start callback; either
            // may be null and their results are unused.
            l_2 onEnd=(l_2)target;
            if(onEnd!=null){
               p_2 x=(p_2)onEnd.invoke(anim);
            }
            return;

         case 1:
            W.b_2 animators=(W.b_2)target;
            animators.remove(anim);

            f1.p_2 items=(f1.p_2)argument;
            // items.o receives the animator in onAnimationStart, so it holds each animator from
            // its start until its end.
            items.o.remove(anim);
            return;

         case 2:
            super.onAnimationEnd(anim);
            Application app=(Application)argument;
            ViewGroup group=(ViewGroup)target;

            ViewPropertyAnimator animator=group.animate();
            animator=animator.translationX(0);
            animator=animator.translationY(0);
            animator=animator.alpha(1);
            int duration=app.getResources().getInteger(android.R.integer.config_longAnimTime);
            // Clearing the listener stops this reset from triggering kind 2 again, because
            // animate() hands back the group's same animator.
            animator.setDuration(duration).setListener(null);
            return;

         case 3:
            h0_2 handler=(h0_2)target;
            handler.b((View)argument);
            return;

         default:
            r0_2 holder=(r0_2)target;
            holder.a.d(1.0f);

            m0_2.e((View)argument);
            return;
      }
   }

   @Override
   public void onAnimationCancel(Animator animator){
      switch(kind){
         case 3:
         h0_2 handler=(h0_2)target;
         handler.a((View)argument);
         return;

         default:
         super.onAnimationCancel(animator);
         return;
      }
   }

   @Override
   public void onAnimationStart(Animator animator){
      switch(kind){
         case 0:
         l_2 onStart=(l_2)argument;
         if(onStart!=null){
            p_2 x=(p_2)onStart.invoke(animator);
         }
            return;

         case 1:
         f1.p_2 items=(f1.p_2)argument;
         items.o.add(animator);
         return;

         case 3:
         h0_2 handler=(h0_2)target;
         handler.c();
         return;

         default:
         super.onAnimationStart(animator);
         return;
      }
   }
}

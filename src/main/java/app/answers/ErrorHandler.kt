/*
 * Reports a failed request to the owner's view, which must be a BaseFragment, and the argument
 * must be a Throwable. Kind 0 first sets pageState.isRefresh to false; every other kind only
 * forwards the error.
 */
package app.answers

import app.base.BaseFragment
import kotlin.jvm.internal.Lambda

class ErrorHandler(@JvmField val owner: AnswerListViewModel, @JvmField val kind: Int) : Lambda<kotlin.Unit>(1), Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        when(kind) {
            0 -> { val e = o as Throwable
                owner.pageState.isRefresh.set(false)
                (owner.view as BaseFragment).onError(e)
            }
            1 -> { val e = o as Throwable
                (owner.view as BaseFragment).onError(e)
            }
            else -> { val e = o as Throwable
                (owner.view as BaseFragment).onError(e)
            }
        }
    }
}

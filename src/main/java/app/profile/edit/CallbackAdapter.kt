/*
 * One adapter class implements RxJava's Consumer and Function, Play services' OnSuccessListener,
 * CallbackToFutureAdapter.Resolver and two more listener interfaces, holding one target and an id.
 * accept and onSuccess switch on the id to cast target to a handler type and pass the value to it.
 * apply, attachCompleter, m and a ignore the id and always use one fixed target type. The
 * secondary constructor wraps a plain lambda under the LAMBDA id. A target that does not match its
 * id throws ClassCastException on the first callback.
 */
package app.profile.edit

import app.ban.BanStateHandler
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import app.ban.BanViewModel
import app.base.LoadingFragment
import app.callbacks2.DispatchLambda
import app.createpost.CreatePostCallback
import app.feed.FeedObserver
import app.list.CallbackDispatcher
import app.moderation.ModerationCallback
import app.profile.ProfileCallback
import app.social.photo.PhotoDetailResultHandler
import com.google.android.gms.tasks.OnSuccessListener
import com.jalbevan.giaibai.view.MainActivity
import dialogs.CategoryPickerDialog
import editor.EditorCallback
import social.viewmodel.SocialDetailCallback
import social.viewmodel.SocialDetailObserver

/**
 * Shared implementation of several listener interfaces; [id] selects the target and action.
 */
class CallbackAdapter(val target: Any, val id: Int) :
    Consumer<Any>, OnSuccessListener<Any?>, Function<Any, Any>, V9.e_2, CallbackToFutureAdapter.Resolver<Any?>, F.a_2<Any?, Any?> {

    override fun accept(arg: Any) {
        when (id) {
            // Reached only through the lambda constructor.
            LAMBDA -> (target as (Any?) -> Unit).invoke(arg)
            0, 1 -> (target as ViewModelCallback).invoke(arg)
            5 -> (target as PhotoDetailResultHandler).invoke(arg)
            6   -> (target as BanStateHandler).invoke(arg)

            7 -> {
                val banViewModel = target as BanViewModel
                val fragment = banViewModel.getFragment()
                // Runs before the fragment closes or the activity finishes, while
                // requireActivity() is still valid: the app drops the stored account.
                (fragment.requireActivity().application as com.jalbevan.giaibai.base.BaseApplication).logout()

                // Inside MainActivity only the fragment is closed, while any other host activity
                // is finished as a whole.
                if (fragment.requireActivity() is MainActivity) {
                    fragment.close()
                } else {
                    fragment.requireActivity().finish()
                }
                (banViewModel.getFragment().activity as app.base.BaseActivity).dismissProgress()
            }

            8 -> (target as CallbackDispatcher).invoke(arg)

            // The five ids make the same call here, and the id is not passed on.
            9, 10, 11, 12, 13 -> (target as ProfileCallback).invoke(arg)
            14 -> (target as FeedObserver).invoke(arg)
            15  -> (target as CreatePostCallback).invoke(arg)

            17 -> (target as SocialDetailCallback).invoke(arg)

            18 -> (target as DispatchLambda).invoke(arg)
            19, 20, 21, 22, 23 -> (target as SocialDetailObserver).invoke(arg)
            24 -> (target as EditorCallback).invoke(arg)

            // Nothing is shown when display.c is null, and otherwise result.a is passed both alone
            // and as the eighth of nine values given to l6.o_2.
            27 -> {
                val result = arg as p6.n_2
                val display = target as b6.u_2
                val listener = display.c
                if (listener != null) {
                    val message = result.a
                    val deps = display.a
                    listener.displayMessage(message, l6.o_2(
                        deps.a, deps.b, deps.c, deps.d,
                        deps.e, deps.f, deps.g, message,
                        result.b
                    ))
                }
            }

            // Ids 28, 29 and every id not listed above, such as 2, 16 or 25, go to
            // ModerationCallback.
            28, 29 -> (target as ModerationCallback).invoke(arg)

            else -> (target as ModerationCallback).invoke(arg)
        }
    }

    /**
     * The handler's result is cast to SingleSource, so it must return one for this function to
     * work in a chain.
     */
    override fun apply(arg: Any): Any = (target as PhotoDetailResultHandler).invoke(arg) as SingleSource<*>

    override fun attachCompleter(arg: CallbackToFutureAdapter.Completer<Any?>): Any {
        val surface = target as androidx.camera.core.impl.T_2
        // The completer is stored while holding surface.a, and the returned string only labels the
        // future for debugging.
        synchronized(surface.a) { surface.d = arg }
        return "DeferrableSurface-termination($surface)"
    }

    /**
     * The picked value is shifted by one, so value 0 loads categories 1.
     */
    override fun m(which: Int, key: CharSequence?, value: Int, listener: Any?) {
        (target as CategoryPickerDialog).loadCategories(value + 1)
    }

    override fun onSuccess(arg: Any?) {
        when (id) {
            // Id 2 goes to DispatchLambda, and any other id goes to CallbackDispatcher.
            2 -> (target as DispatchLambda).invoke(arg)
            else -> (target as CallbackDispatcher).invoke(arg)
        }
    }

    /**
     * The dispatcher's result must be a ListenableFuture.
     */
    @Suppress("UNCHECKED_CAST")
    override fun a(arg: Any?): ListenableFuture<Any?> = (target as CallbackDispatcher).invoke(arg) as ListenableFuture<Any?>

    /** A consumer made from [block]: each value goes to it. */
    constructor(block: (Any?) -> Unit) : this(block, LAMBDA)

    /**
     * LAMBDA is negative, so it never collides with the ids 0 to 29 used above.
     */
    companion object {
        /** The kind of a consumer made from a lambda. */
        const val LAMBDA = -100
    }
}

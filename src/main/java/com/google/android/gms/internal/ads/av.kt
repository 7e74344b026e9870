package com.google.android.gms.internal.ads

import app.data.repository.ConfirmListener
import app.dratador.DrataDorFragment
import camera.CaptureException
import camera.SavedOutput
import camera.ImageFrame
import pipeline.CallbackHolder
import com.jalbevan.giaibai.model.DrataDorModel
import com.jalbevan.giaibai.model.ChangedNameModel
import com.jalbevan.giaibai.view.scan.ScanActivity
import com.jalbevan.giaibai.view.user.edit.EditProfileActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import java.io.File

/**
 * An R8-merged class in the AdMob package that also carries app callbacks; kind picks the role and
 * d, e hold its two objects. Kind 15: the confirmed new display name is sent, then the profile
 * screen refreshes. Kind 14: the confirmed VIP days are bought with diamonds on the server, then
 * the VIP dialog applies them. Kind 21: a single observer that maps the value with e before handing it to d.
 * Kind 9: the scanner's photo (file e) is saved, and its screen d goes on with it.
 */
class av(@JvmField val kind: Int, @JvmField val d: Any?, @JvmField val e: Any?) : ConfirmListener, SingleObserver<Any>,
    CallbackHolder.Callback {

    constructor(target: Any?) : this(0, target, null)

    override fun onConfirm() {
        if (kind == 15) {
            val activity = d as EditProfileActivity
            val viewModel = activity.editViewModel
            viewModel.disposables.add(viewModel.apiService.value.changeName(ChangedNameModel("", "", (e as kotlin.jvm.internal.Ref.ObjectRef<*>).element as String))
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                activity.onUpdateSuccess()
            }, {
                activity.handleError(it)
            }))
        } else if (kind == 14) {
            val fragment = d as DrataDorFragment
            fragment.showLoading()
            fragment.viewModel.disposables.add(fragment.viewModel.repositoryLazy.value.buyVip(e as DrataDorModel)
                .subscribe({ fragment.hideLoading(); fragment.viewModel.purchaseResult.postValue(e) }, fragment::onError))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val downstream get() = d as SingleObserver<Any>

    override fun onSubscribe(disposable: Disposable) = downstream.onSubscribe(disposable)

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(value: Any) {
        val mapped = try {
            (e as Function<Any, Any>).apply(value)
        } catch (error: Throwable) {
            downstream.onError(error)
            return
        }
        downstream.onSuccess(mapped)
    }

    override fun onError(error: Throwable) = downstream.onError(error)

    override fun onImageSaved(output: SavedOutput) = (d as ScanActivity).handleImage(e as File)

    override fun onError(error: CaptureException) = (d as ScanActivity).dismissProgress()

    override fun onCaptureSuccess(image: ImageFrame) {}

    override fun onPostviewBitmapAvailable(bitmap: android.graphics.Bitmap) {}
}

/*
 * Runs one of twenty callback behaviours, picked by the integer tag, using the two captured values
 * first and second plus the invocation argument o. Most branches cast the captured values to a
 * view model, fragment or model, push a result into an observable holder, then hide loading or
 * reload the view. A few branches return a computed value instead of Unit: a progress number, a
 * filtered list, a Single or an API call result. Each branch casts first, second and o without
 * checking, so the tag must match the types stored when the lambda was built, or a
 * ClassCastException is thrown. Tags 0 and 19, and everything outside 1..19, are game prize
 * handlers.
 */
package app.callbacks2

import com.google.mlkit.vision.text.Text
import Ib.F0
import com.google.android.gms.common.internal.Preconditions
import android.os.SystemClock
import api.PostApi as ApiService
import app.base.BaseView
import app.base.RefreshableView
import app.capture.CaptureFragment
import app.dratador.DrataDorViewModel as DrataDorPresenter
import app.flappy.FlappyViewModel as FlappyGamePresenter
import app.history.ActivityHistoryViewModel as HistoryPresenter
import app.list.CallbackDispatcher as IndexedLambda
import app.profile.edit.CallbackAdapter as TaskListener
import app.home.ScanViewModel as LoadingViewModel
import app.scan.menu.CropSettings as ScanMode
import app.outbook.OutBookDialog
import social.viewmodel.SocialDetailViewModel as PostDetailViewModel
import app.rx.functions.ShopViewModel as InAppProductPresenter
import app.search.SearchCameraViewModel
import app.search.SearchRequest
import permission.PermissionSession as PermissionStore
import app.scan.result.ScanResultSheet as StorageImageFragment
import app.scan.result.ScanResultViewModel as StorageImageViewModel
import app.solver2.HomeUiState as SuggestViewModel
import app.tasks.PendingTask
import app.text.PageText
import app.translate.SocialViewModel as TranslationDialog
import app.translate.TranslateFailureListener as TranslationFailureListener
import app.utils.MessageUtils
import app.briveren.PagerViewModel as VipToDiamondPresenter
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.ads.ot
import com.google.android.gms.internal.ads.tb_2
import com.google.mlkit.nl.translate.internal.TranslateJni
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.ActivityHistoryModel
import com.jalbevan.giaibai.model.AnswerModel
import com.jalbevan.giaibai.model.CategoryModel
import com.jalbevan.giaibai.model.CheckProfanityRequest
import com.jalbevan.giaibai.model.ContentModel
import com.jalbevan.giaibai.model.DrataDorModel
import com.jalbevan.giaibai.model.GamePrizeModel
import com.jalbevan.giaibai.model.GamePrizeTypeEnum
import com.jalbevan.giaibai.model.OutBookInAppModel
import com.jalbevan.giaibai.model.PostModel
import com.jalbevan.giaibai.model.RedeemableProductResultModel
import com.jalbevan.giaibai.model.RootCategory
import com.jalbevan.giaibai.model.RootClass
import com.jalbevan.giaibai.model.ScanContentModel
import com.jalbevan.giaibai.model.ScanModel
import com.jalbevan.giaibai.model.SuggestPage
import com.jalbevan.giaibai.model.VipToDiamondModel
import com.jalbevan.giaibai.view.custom.camera.GraphicOverlay
import com.jalbevan.giaibai.view.games.game.flappy.FlappyGameActivity
import com.jalbevan.giaibai.view.games.game.knifeshoot.KnifeShootGameActivity
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Extends the Kotlin Lambda base with arity 1 and also implements the function type, so one
 * instance can be passed anywhere a (Any?) -> Any? callback is expected.
 */
class DispatchLambda(
    @JvmField val tag: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Takes its arguments in reverse order and forwards them, and also restricts first to a
     * String; for example DispatchLambda(api, "hello", 16) builds tag 16 with first = "hello" and
     * second = api.
     */
    constructor(second: Any?, first: String?, tag: Int) : this(tag, first, second)

    /**
     * first is used only as a monitor, so the cancel is serialized with any other code
     * synchronized on that same object; the argument o is ignored and Unit is returned.
     */
    private fun unlockAndCancel(o: Any?): Any {
        val lock = first as Any
        val task = second as PendingTask
        synchronized(lock) {
            task.cancel()
        }
        return Unit
    }

    /**
     * The value of the when is the callback's result, so branches that end in Unit return Unit and
     * the others hand their last expression back to the caller.
     */
    override fun invoke(o: Any?): Any? {
        return when (tag) {
            // Tag 0 credits a knife-shoot game prize, where o is the prize and first is the quest
            // id stamped onto it before the prize is used.
            0 -> {
                // update ui prize of user and quest:
                val model = o as GamePrizeModel
                model.questId = first as String
                val presenter = second as GameViewModel
                val activity = presenter.view as KnifeShootGameActivity
                val user = activity.viewModel.userRepository().userModel()
                // With no stored user, nothing is credited, the quest stays in the adapter and no
                // alert is shown, but loading is still hidden below.
                if (user != null) {
                    // Adds the prize to the matching counter and keeps the amount for the message;
                    // for example a DIAMOND prize of 5 on a user holding 20 leaves the user with
                    // 25 and prizeBonus 5, while any other type changes nothing and yields 0.
                    val prizeBonus = when (model.type) {
                        GamePrizeTypeEnum.DIAMOND -> {
                            user.diamond = model.diamond + user.diamond
                            model.diamond
                        }
                        GamePrizeTypeEnum.VIP -> {
                            user.vipRemainingDays = model.vipDay + user.vipRemainingDays
                            model.vipDay
                        }
                        GamePrizeTypeEnum.TICKET -> {
                            user.ticketRemain = model.ticket + user.ticketRemain
                            model.ticket
                        }
                        else -> 0
                    }
                    activity.questAdapter.removeQuest(model)
                    // notice completed
                    val message = activity.getString(
                        R.string.quest_completed,
                        prizeBonus,
                        model.type.title
                    )
                    MessageUtils.alert(activity, message, null)
                    // save user local
                    activity.viewModel.userRepository().saveUser(user)
                    // The shared flag is set only after the updated user has been saved.
                    BaseApplication.loginFlag.value = true
                }
                (presenter.view as BaseView).hideLoading()
                Unit
            }
            // Tag 1 replaces the history item's data object with the redeem result.
            1 -> {
                val model = o as RedeemableProductResultModel
                val history = first as ActivityHistoryModel
                // The EvoucherId is copied from the old data object before the replacement,
                // otherwise it would be lost when dataObject is reassigned.
                model.EvoucherId = history.dataObject.EvoucherId
                history.dataObject = model
                val presenter = second as HistoryPresenter
                presenter.historyItem.postValue(history)
                (presenter.view as BaseView).hideLoading()
                Unit
            }
            // Tag 2 handles a failure: o is the error, which is first passed to the first callback
            // and then to h on the holder's e with false.
            2 -> {
                val error = o as Throwable
                (first as IndexedLambda).invoke(error)
                val holder = second as tb_2
                (holder.e as Kb.c_2<*>).h(error, false)
                // drain the remaining elements and hand each one to the undelivered-element handler
                var result: Unit?
                do {
                    val channel = holder.e as Kb.c_2<*>
                    val receivers = Kb.c_2.f
                    val receiveIndex = receivers.get(channel)
                    val senders = Kb.c_2.e
                    val sendIndex = senders.get(channel)
                    var element: Any?
                    if (channel.r(sendIndex, true)) {
                        element = Kb.h(channel.m())
                    } else {
                        element = Kb.j_2.b
                        // Cells are read only while the receive counter is below the masked send
                        // counter; otherwise element keeps the Kb.j_2.b default.
                        if (receiveIndex < (sendIndex and 0xfffffffffffffffL)) {
                            val waiter = Kb.e_2.k
                            var segment = Kb.c_2.j.get(channel) as Kb.k_2<*>
                            while (true) {
                                if (channel.r(senders.get(channel), true)) {
                                    element = Kb.h(channel.m())
                                    break
                                }
                                // Each pass claims a fresh index by incrementing the receive
                                // counter and splits it into a segment id and a cell; with a
                                // segment size of 32, index 70 gives segment 2 and cell 6.
                                val index = receivers.getAndIncrement(channel)
                                val segmentSize = Kb.e_2.b
                                val segmentId = index / segmentSize
                                val cell = (index % segmentSize).toInt()
                                val current: Kb.k_2<*>
                                if (segment.e != segmentId) {
                                    // A segment that does not match the id is looked up through l,
                                    // and a null lookup restarts the loop with a new index.
                                    current = channel.l(segmentId, segment) ?: continue
                                } else {
                                    current = segment
                                }
                                // A returns either one of three sentinel states handled below or
                                // the stored value itself, which becomes the element.
                                val state = channel.A(current, cell, index, waiter)
                                // For the m state, the waiter is handed the segment and cell if it
                                // is an F0, C and h are called, and the loop stops with element
                                // still at its default.
                                if (state === Kb.e_2.m) {
                                    val suspended = (waiter as Any) as? F0
                                    suspended?.a(current, cell)
                                    channel.C(index)
                                    current.h()
                                    break
                                }
                                // For the o state, a() is called on the segment only when the
                                // index is below p(), and the loop retries from that segment.
                                if (state === Kb.e_2.o) {
                                    if (index < channel.p()) {
                                        current.a()
                                    }
                                    segment = current
                                    continue
                                }
                                if (state === Kb.e_2.n) {
                                    throw IllegalStateException("unexpected")
                                }
                                current.a()
                                element = state
                                break
                            }
                        }
                    }
                    // A Kb.i_2 instance counts as no element, which ends the outer loop.
                    if (element is Kb.i_2) {
                        element = null
                    }
                    if (element == null) {
                        result = null
                    } else {
                        // Each element is passed together with the error to E0.r_2.c, and the Unit
                        // result keeps the outer loop going.
                        E0.r_2.c.invoke(element, error)
                        result = Unit
                    }
                } while (result != null)
                Unit
            }
            3 -> {
                (first as Jb.d_2).d.removeCallbacks(second as ot)
                Unit
            }
            4 -> {
                (first as StorageImageFragment).viewModel.imageFile.postValue(second as File)
                Unit
            }
            // Tag 5 stores an ML Kit text result, and in INBOOK mode also flags English and draws
            // the overlay.
            5 -> {
                val text = o as Text
                val viewModel = first as StorageImageViewModel
                viewModel.textBlocks.value = text

                if (viewModel.menuType == ScanMode.INBOOK) {
                    viewModel.hasEnglish = false
                    val elements = ArrayList<Any?>()
                    // The value is read back from the holder just set and flattened into every
                    // element of every line, in block and line order.
                    val current = viewModel.textBlocks.value as Text?
                    if (current != null) {
                        for (block in current.textBlocks) {
                            val lines = block.lines
                            for (line in lines) {
                                // One line reporting "en" is enough to set hasEnglish, and it
                                // stays true for the rest of this result.
                                if ("en".equals(line.recognizedLanguage, ignoreCase = true)) {
                                    viewModel.hasEnglish = true
                                }
                                elements.addAll(line.elements)
                            }
                        }
                    }
                    viewModel.updateOverlay(elements as ArrayList<Text.Element>, second as GraphicOverlay)
                }

                // Asterisks are removed and each pair of spaces becomes one in a single pass, so
                // four spaces become two, not one.
                viewModel.recognizedText.postValue(text.text.replace("*", "").replace("  ", " "))
                Unit
            }
            // Tag 6 applies a scan lookup, where o is the scan, first is the search view model and
            // second is the content.
            6 -> {
                val scanModel = o as ScanModel?
                val content = second as ScanContentModel?
                val viewModel = first as SearchCameraViewModel

                // The title is the document name, followed by " trang " and the formatted page
                // when the content has a page; a null scan leaves the name and title as they were.
                if (scanModel != null) {
                    viewModel.documentName = scanModel.name
                    var textPage: Any? = null
                    val page = content?.page
                    if (page != null) {
                        textPage = PageText.format(page)
                    }
                    viewModel.title.set(viewModel.documentName + if (textPage != null) " trang " + textPage else "")
                }

                // The search request depends only on the content, so it is posted even when the
                // scan is null.
                if (content != null) {
                    val search = SearchRequest()
                    search.content = content
                    viewModel.searchRequest.postValue(search)
                }
                Unit
            }
            // Tag 7 finishes a purchase; the product id is the purchase's first product, or an
            // empty string when it lists none.
            7 -> {
                val presenter = first as InAppProductPresenter
                val fragment = presenter.requireView()
                val purchase = second as Purchase
                val productId = if (purchase.products.isNotEmpty()) {
                    purchase.products[0]
                } else {
                    ""
                }

                val product = fragment.adapter.items.firstOrNull { it.productId == productId }
                if (product != null) {
                    val user = fragment.viewModel.userRepository().userModel()
                    if (user != null) {
                        // Adds the product's diamonds to the user; for example 30 received on a
                        // balance of 100 gives 130.
                        user.diamond = product.diamondReceived + user.diamond
                    }
                    fragment.viewModel.userLiveData.postValue(user)
                    fragment.viewModel.userRepository().saveUser(user)
                    BaseApplication.loginFlag.value = true
                    // Rebinding and executePendingBindings refresh the bound views right away
                    // instead of on the next frame.
                    fragment.binding.setViewModel(fragment.viewModel)
                    fragment.binding.executePendingBindings()
                }

                // The alert and the reload below run whether or not a matching product was found.
                MessageUtils.alert(fragment.requireActivity(), "Mua thành công " + product?.name, null)
                (presenter.requireView() as RefreshableView).reloadData()
                Unit
            }
            8 -> {
                // Tag 8 shows the captured model's content in the dialog's text view.
                val binding = (first as OutBookDialog).requireBinding()
                val content = (second as OutBookInAppModel).content
                binding.contentText.setText(content)
                Unit
            }
            9 -> {
                // Tags 9 and 10 post the captured result to the presenter and then ask its view to
                // reload.
                val presenter = first as DrataDorPresenter
                presenter.purchaseResult.postValue(second as DrataDorModel)
                (presenter.view as RefreshableView).reloadData()
                Unit
            }
            10 -> {
                val presenter = first as VipToDiamondPresenter
                presenter.redeemResult.postValue(second as VipToDiamondModel)
                (presenter.view as RefreshableView).reloadData()
                Unit
            }
            // Tag 11 translates the captured text with the dialog's translator, and the listeners
            // deliver the outcome back to the dialog.
            11 -> {
                val dialog = second as TranslationDialog
                val translation = dialog.translation
                val text = first as String
                // checkNotNull throws NullPointerException on a null text, and checkState throws
                // IllegalStateException once the translator reference has been cleared.
                Preconditions.checkNotNull(text, "Input can't be null")
                val jni = translation.d.get() as TranslateJni?
                Preconditions.checkState(jni != null, "Translator has been closed")
                // The start time and firstRun are captured before the work is submitted, and both
                // are passed to the completion listener; firstRun is true while jni.b is false.
                val startMs = SystemClock.elapsedRealtime()
                val firstRun = !(jni!!.b as AtomicBoolean).get()
                val callable = K3.z(21, jni, text)
                val cancelToken = translation.h.token
                // The work is submitted with translation.f and the cancel token. Success is routed
                // through the dispatcher with tag 14 inside a TaskListener with mode 3, and
                // failure goes to the failure listener.
                val task = jni
                    .b(translation.f, callable, cancelToken)
                    .addOnCompleteListener(A2.V_2(translation, text, firstRun, startMs))
                val onTranslated = IndexedLambda(dialog, 14)
                task.addOnSuccessListener(TaskListener(onTranslated, 3))
                    .addOnFailureListener(TranslationFailureListener(dialog, 1))
                Unit
            }
            12 -> unlockAndCancel(o)
            // Tag 13 marks the captured answer as accepted and posts it.
            13 -> {
                val answer = first as AnswerModel
                answer.isAnswer = true
                val viewModel = second as PostDetailViewModel
                viewModel.acceptedAnswer.postValue(answer)
                val post = viewModel.postModel.value as PostModel?
                var canMarkResolved = false
                // canMarkResolved becomes true only for an existing, unresolved post when the
                // current permissions contain either of the two names; the second check reads
                // PermissionStore.current again.
                if (post != null && !post.resolved) {
                    // allowed when the user may review answers or resolve high-prize posts
                    val permission = PermissionStore.current
                    if (permission != null) {
                        val grantedPermissionNames = permission.grantedPermissionNames
                        if (grantedPermissionNames != null &&
                            grantedPermissionNames.contains("Admin.Answer.MarkReviewed")
                        ) {
                            canMarkResolved = true
                        } else {
                            val grantedPermissionNames1 = PermissionStore.current?.grantedPermissionNames
                            if (grantedPermissionNames1 != null &&
                                grantedPermissionNames1.contains("Admin.Post.MarkAsResolvedHighPrize")
                            ) {
                                canMarkResolved = true
                            }
                        }
                    }
                }
                viewModel.canMarkResolved.set(canMarkResolved)
                // The progress dismissal runs in every case and is skipped only when the activity
                // is null.
                viewModel.activity?.dismissProgress()
                Unit
            }
            // Tag 14 returns the next progress value rather than Unit, where o is the number of
            // items loaded and second is the full list.
            14 -> {
                val loaded = o as Int
                val viewModel = first as LoadingViewModel
                val step = LoadingViewModel.randomStartProgress(viewModel)
                val current = (viewModel.progress.get()) ?: 0
                // With nothing loaded, progress moves forward by a random step. Otherwise the
                // percentage is used if it is ahead: 3 of 4 loaded gives 75, but a current value
                // of 80 gives 80 plus the step; 1 of 3 gives 33 through integer division.
                if (loaded == 0) {
                    current + step
                } else {
                    val percent = loaded * 100 / (second as List<*>).size
                    if (percent <= current) current + step else percent
                }
            }
            // Tag 15 applies a progress value: below 100 it only raises the bar, and at 100 or
            // more it completes the bar and disposes the subscription.
            15 -> {
                val value = o as Int
                val viewModel = first as LoadingViewModel
                if (value < 100) {
                    val current = (viewModel.progress.get()) ?: 0
                    val progress = viewModel.progress
                    if (value > current) {
                        progress.set(value)
                    } else if (current < 90) {
                        progress.set(LoadingViewModel.randomStartProgress(viewModel) + current)
                    }
                } else {
                    viewModel.progress.set(100)
                    // The subscription is read from the shared Ref holder, and a null element is
                    // skipped.
                    val disposable = (second as Ref.ObjectRef<*>).element as io.reactivex.rxjava3.disposables.Disposable?
                    disposable?.dispose()
                }
                Unit
            }
            16 -> {
                // Tag 16 returns whatever the API's checkProfanity call returns for the captured
                // text, built with the flag true.
                val request = CheckProfanityRequest(first as String, true)
                (second as ApiService).checkProfanity(request)
            }
            // Tag 17 gives each scan a suggested page and returns the kept scans, with the one for
            // the current document placed first.
            17 -> {
                val list = o as List<ScanModel>
                for (scan in list) {
                    val document = scan.document
                    if (document != null) {
                        val pages = document.listPageHasContent.sorted() as List<*>
                        var content: ContentModel? = null
                        for (item in (first as SuggestPage).listContent) {
                            if (document.id == item.documentId) {
                                content = item
                                break
                            }
                        }
                        // The content's page is located in the sorted page list. With pages [2, 5,
                        // 9], page 5 suggests 9, page 9 stays on 9 because it is the last page,
                        // and no match (index -1) suggests the first page, 2. An empty list leaves
                        // suggestPage unchanged.
                        var index = -1
                        for ((position, page) in pages.withIndex()) {
                            if (content != null && (page as Number).toInt() == content.pageNumber) {
                                index = position
                                break
                            }
                        }
                        // suggest the page after the matched one, or the last page
                        val next = index + 1
                        if (next < pages.size) {
                            scan.suggestPage = (pages[next] as Number).toInt()
                        } else if (pages.isNotEmpty()) {
                            scan.suggestPage = (pages[pages.size - 1] as Number).toInt()
                        }
                    }
                }

                // Only scans with a positive suggested page are kept, and their order is unchanged
                // apart from the move to the front below.
                val filtered = ArrayList<ScanModel>()
                for (item in list) {
                    if (item.suggestPage > 0) filtered.add(item)
                }
                val sorted = ArrayList(filtered)

                var current: ScanModel? = null
                for (scan in sorted) {
                    val documentId = scan.document?.id
                    val compareDocument = (second as SuggestViewModel).currentContent
                    // A null current content matches only a scan whose document or document id is
                    // null.
                    if (documentId == compareDocument?.documentId) {
                        current = scan
                        break
                    }
                }

                if (current != null) {
                    sorted.remove(current)
                    sorted.add(0, current)
                }
                sorted
            }
            // Tag 18 copies each root category's list into the class with the same id in first,
            // skipping ids that are absent, and indexes every category by id in second, where a
            // duplicate id overwrites the earlier entry.
            18 -> {
                val list = o as List<RootCategory>
                for (item in list) {
                    val id = item.id
                    val `object` = (first as LinkedHashMap<Int?, RootClass>)[id]
                    `object`?.categores = ArrayList(item.categories)

                    for (category in item.categories) {
                        val categoryID = category.id
                        (second as HashMap<Int?, CategoryModel>)[categoryID] = category
                    }
                }
                Unit
            }
            // Tag 19 returns a Single that emits the recognized text when it has at least five
            // characters; "abcd" has four, so it yields an error carrying the localized prompt.
            19 -> {
                val text = (first as Text).text
                if (text.length >= 5) {
                    io.reactivex.rxjava3.core.Single.just(text)
                } else {
                    io.reactivex.rxjava3.core.Single.error<String>(
                        Exception(
                            (second as CaptureFragment).requireActivity()
                                .getString(R.string.prompt_at_least_five_length_word)
                        )
                    )
                }
            }
            else -> {
                // update ui prize of user and quest:
                val model = o as GamePrizeModel
                // The default branch applies the same prize crediting as tag 0 for the flappy
                // game, and it is reached by every tag not listed above, including negative ones.
                model.questId = first as String
                val presenter = second as FlappyGamePresenter
                val activity = presenter.view as FlappyGameActivity
                val user = activity.viewModel.userRepository().userModel()
                if (user != null) {
                    val prizeBonus = when (model.type) {
                        GamePrizeTypeEnum.DIAMOND -> {
                            user.diamond = model.diamond + user.diamond
                            model.diamond
                        }
                        GamePrizeTypeEnum.VIP -> {
                            user.vipRemainingDays = model.vipDay + user.vipRemainingDays
                            model.vipDay
                        }
                        GamePrizeTypeEnum.TICKET -> {
                            user.ticketRemain = model.ticket + user.ticketRemain
                            model.ticket
                        }
                        else -> 0
                    }
                    activity.questAdapter.removeQuest(model)
                    // notice completed
                    val message = activity.getString(
                        R.string.quest_completed,
                        prizeBonus,
                        model.type.title
                    )
                    MessageUtils.alert(activity, message, null)
                    // save user local
                    activity.viewModel.userRepository().saveUser(user)
                    BaseApplication.loginFlag.value = true
                }
                (presenter.view as BaseView).hideLoading()
                Unit
            }
        }
    }
}

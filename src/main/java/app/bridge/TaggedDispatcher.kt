/*
 * Routes many unrelated callbacks through one class. The constructor's integer tag picks which
 * branch of an interface method runs, and the two untyped slots carry that branch's operands,
 * which are cast back to concrete types on entry. The branches cover a shop purchase, in-app
 * message metrics, impression and rate-limit updates, a campaign fetch pipeline ending in a
 * blocking unary RPC, event-store loading and deletion, device registration, reward handling,
 * request de-duplication and camera session futures. Nothing is shared between branches beyond the
 * objects passed in. Each instance must be built with the operand types its called method expects,
 * or the casts throw ClassCastException.
 */
package app.bridge

import app.dispatch2.CameraCompatUtils
import app.dispatch2.SessionGuard

import actions.DismissType
import actions.MessageAction
import ads.RewardListener
import api.ApiLambda
import api.ApiService
import callbacks.BoundLambda
import camera.ScreenFlashControl
import camera.SessionOpener
import camera.SyncCaptureSession
import campaigns.CampaignServiceMethods
import campaigns.ClientAppInfo
import campaigns.FetchCampaignsRequest
import campaigns.FetchCampaignsResponse
import campaigns.FetchCampaignsResponseBuilder
import campaigns.Impression
import campaigns.ImpressionList
import collection.PendingMap
import completion.CallableCompletion
import concurrent.Completer
import concurrent.CompleterResolver
import concurrent.CompletionSignal
import deferred.DeferredHandler
import deferred.DeferredProvider
import device.DeviceRegistrar
import executors.ExecutorProvider
import functions.RunAction
import functions.ValueConsumer
import functions.ValueFunction
import futures.AsyncTransform
import futures.ImmediateResult
import futures.ResultFutures
import game.GameScreen
import gms.RepairableServicesException
import gms.ServicesUnavailableException
import installations.InstallationIdProvider
import lambdas.ConstantLambda
import listenable.ListenableResult
import listeners.MetricsTask
import logging.CameraLog
import marshalling.ProtoMarshaller
import messaging.IntentReceiver
import messaging.RequestDeduplicator
import metrics.DropReason
import app.observers.CallbackObserver
import operators.ChainedValue
import operators.EmptyValue
import operators.MappedValue
import operators.PeekedValue
import persistence.DatabaseFunction
import persistence.EventStore
import persistence.MetadataEntry
import persistence.StoredEvent
import transport.SendPriority as EventPriority
import reactive.AsyncValue
import rewards.EarnedReward
import rpc.CallDeadline
import rpc.CallSettings
import rpc.RpcChannel
import rpc.RpcMethod
import rpc.RpcMethodType
import runnables.TaggedRunnable
import rxinternal.Callbacks
import security.SecurityInstaller
import shop.ShopItemsFragment
import signals.ClientSignals
import stub.BlockingCalls
import stub.CallStrategy
import stub.InlineExecutor
import support.Checks
import fiamlog.FiamLog
import support.FutureAdapter
import sync.CriticalSection
import tasks.TaggedCallable
import tickets.TicketDialog
import timeout.TimeoutTask
import toast.ToastHelper
import transport.TransportContext as TransportTarget
import uploader.EventUploader

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.jalbevan.giaibai.base.BaseApplication
import com.jalbevan.giaibai.model.DeviceRegisterModel
import com.jalbevan.giaibai.model.GameItemModel
import com.jalbevan.giaibai.model.TicketMethodModel
import com.jalbevan.giaibai.model.UserModel
import com.jalbevan.giaibai.view.games.game.flappy.FlappyGameActivity

import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * Only run, transform, execute, onComplete, onUserEarnedReward and apply read the tag. accept,
 * attachCompleter, handle and then always use first and second the same way, whatever the tag is.
 */
class TaggedDispatcher(val tag: Int, val first: Any?, val second: Any?) : RunAction, ValueFunction, OnCompleteListener<Any?>, AsyncTransform, CompleterResolver, RewardListener, CriticalSection, DatabaseFunction, Continuation<Any?, Any?>, ValueConsumer, DeferredHandler {
   /**
    * Marks the item as owned by setting quanity to 1, then shows a toast and refreshes the item's
    * adapter row. It records the purchase through the repository and then deducts the price from
    * the fragment's cached user. For example, 500 diamonds and a price of 120 leave 380. The input
    * argument is unused.
    */
   override fun accept(input: Any?) {
      val item = first as GameItemModel
      val fragment = second as ShopItemsFragment
      item.quanity = 1
      val activity = fragment.getGameActivity() as FlappyGameActivity
      val message = activity.getString(2131951750)
      ToastHelper.show(activity, message)
      activity.gameItemAdapter.updateItem(item)
      val repository = activity.viewModel.getRepository()
      val model = activity.viewModel.userData.getCurrent() as UserModel?
      repository.buyItem(model?.profileId, item.id)
      val user = fragment.getUserData().getCurrent()
      // With no cached user, the balance update and change event are skipped, but the screen
      // refresh below still runs.
      if (user != null) {
         user.diamond = user.diamond - item.price
         fragment.getUserData().update(user)
         BaseApplication.userChanged.postEvent(true)
      }
      (fragment.getGameActivity() as GameScreen).refreshState()
   }

   override fun run() {
      // Tags 0 and 1 report a message action or a dismissal for the same display callbacks. Every
      // other tag replaces the rate-limit store's cached limits.
      when (tag) {
         0 -> {
            val callbacks = this.first as DisplayCallbacks
            val logger = callbacks.metricsLogger
            val message = callbacks.message
            // Test messages skip metrics entirely. Otherwise the metrics task is attached to the
            // installation-id task, so it runs on the logger's executor only after the id resolves
            // successfully.
            if (!message.campaignMetadata.isTestMessage) {
               val task = (logger.installationIds as InstallationIdProvider).getId()
               val action = second as MessageAction
               task.addOnSuccessListener(logger.executor, MetricsTask(logger, message, action, 13))
            }

            val listeners: Iterator<*> = logger.listeners.actionListeners.values.iterator()
            if (listeners.hasNext()) {
               throw CameraCompatUtils.newClassCastFromIterator(listeners)
            }
            return
         }
         1 -> {
            val callbacks = first as DisplayCallbacks
            val logger = callbacks.metricsLogger
            val message = callbacks.message
            // Same gate as tag 0: metrics are skipped for test messages, and here the dismissal
            // event is logged directly as well.
            if (!message.campaignMetadata.isTestMessage) {
               val task = (logger.installationIds as InstallationIdProvider).getId()
               val metricsTask = MetricsTask(logger, message, second as DismissType, 14)
               task.addOnSuccessListener(logger.executor, metricsTask)
               // Logged right after scheduling the task, without waiting for the installation id.
               logger.logEvent(message, "fiam_dismiss", false)
            }

            val listeners: Iterator<*> = logger.listeners.dismissListeners.values.iterator()
            if (listeners.hasNext()) {
               throw CameraCompatUtils.newClassCastFromIterator(listeners)
            }
            return
         }
         else -> {
            (first as RateLimitStore).cachedLimits = AsyncValue.just(second as RateLimits)
            return
         }
      }
   }

   override fun transform(input: Any?): Any? {
      // Each branch takes the value produced by an earlier async step and returns either a new
      // message or a further async stage.
      when (tag) {
         // Tag 2 copies the stored list, appends one impression, writes the result, and then
         // updates the store's in-memory copy.
         2 -> {
            val impressions = input as ImpressionList
            val store = first as ImpressionStore
            val builder = ImpressionList.newBuilderFrom(impressions)
            val impression = second as Impression
            // k() is called before every direct write to builder.d, here and in every builder
            // below, and i() yields the finished message. Keep that order when adding fields.
            builder.k()
            ImpressionList.addImpression(builder.d as ImpressionList, impression)
            val updated = builder.i() as ImpressionList
            val storage = store.storage
            val write = TaggedCallable(3, storage, updated)
            // StoreUpdateAction is attached with doOnComplete, so the store's copy changes only
            // after the write completion finishes.
            return CallableCompletion(write, 1).doOnComplete(StoreUpdateAction(store, updated, 0))
         }
         // Tag 3 rebuilds the list without impressions whose campaign id is in the given set. For
         // example, impressions for campaigns A, B and C with the set {B} keep A and C.
         3 -> {
            val impressions = input as ImpressionList
            val store = first as ImpressionStore
            FiamLog.debug("Existing impressions: $impressions")
            val builder = ImpressionList.newBuilder()
            @Suppress("UNCHECKED_CAST")
            for (impression in impressions.getImpressionsList() as Iterable<Impression>) {
               val campaignId = impression.getCampaignId()
               // Membership is tested against the campaign id alone, so every impression of a
               // cleared campaign is dropped.
               if (!(second as HashSet<*>).contains(campaignId)) {
                  builder.k()
                  ImpressionList.addImpression(builder.d as ImpressionList, impression)
               }
            }

            val cleared = builder.i() as ImpressionList
            FiamLog.debug("New cleared impression list: $cleared")
            val storage = store.storage
            val write = TaggedCallable(3, storage, cleared)
            return CallableCompletion(write, 1).doOnComplete(StoreUpdateAction(store, cleared, 1))
         }
         // Tag 4 decides whether to fetch campaigns for the given impressions and builds the side
         // effects around the fetch.
         4 -> {
            val impressions = input as ImpressionList
            val stream = first as CampaignStream
            val result: Any
            if (!stream.dataCollection.isEnabled()) {
               FiamLog.info("Automatic data collection is disabled, not attempting campaign fetch from service.")
               val builder = FetchCampaignsResponse.newBuilder()
               builder.k()
               // When collection is disabled, the result is an empty response whose expiration of
               // 1 ms after the epoch is already in the past.
               FetchCampaignsResponse.setExpiration(builder.d as FetchCampaignsResponse, 1L)
               result = AsyncValue.just(builder.i() as FetchCampaignsResponse)
            } else {
               // The incoming value is filtered with TagLambda(2), and each value that passes is
               // mapped through tag 6 of this class, which performs the actual fetch.
               val filtered = ChainedValue(second as ChainedValue, TagLambda(2), 0)
               val fetched = MappedValue(filtered, TaggedDispatcher(6, stream, impressions), 1)
               val fallbackBuilder = FetchCampaignsResponse.newBuilder()
               fallbackBuilder.k()
               FetchCampaignsResponse.setExpiration(fallbackBuilder.d as FetchCampaignsResponse, 1L)
               val fallback = AsyncValue.just(fallbackBuilder.i() as FetchCampaignsResponse)
               // An empty response with the same past expiration is built and paired with the
               // fetched value through ChainedValue.
               val withFallback = ChainedValue(fetched, fallback, 2)
               val noOp = Callbacks.NO_OP
               // The peek stages run their side actions in this order: TagLambda(3), the stream
               // callback, the cache write and the recorder. The last stage puts noOp first and
               // TagLambda(4) in the other slot.
               var chain = PeekedValue(withFallback, TagLambda(3), noOp)
               chain = PeekedValue(chain, StreamCallback(stream), noOp)
               chain = PeekedValue(chain, ApiLambda(stream.cache, 8), noOp)
               chain = PeekedValue(chain, BoundLambda(stream.recorder, 29), noOp)
               chain = PeekedValue(chain, noOp, TagLambda(4))
               // The whole chain is mapped to a constant empty value, so callers get a completion
               // signal rather than the response.
               result = MappedValue(chain, ConstantLambda(EmptyValue.INSTANCE, 8), 2)
            }
            return result
         }
         // Tag 6 builds the fetch request from the project number, the seen impressions, device
         // signals and the installation identity. It then runs the RPC synchronously and clamps
         // the response expiration.
         6 -> {
            val stream = first as CampaignStream
            val impressions = second as ImpressionList
            val identity = input as InstallationIdentity
            val fetcher = stream.fetcher
            FiamLog.info("Fetching campaigns from service.")
            val installer = fetcher.providerInstaller

            // Failing to install the security provider is only printed, and the fetch goes ahead
            // regardless.
            try {
               SecurityInstaller.installIfNeeded(installer.context)
            } catch (e: RepairableServicesException) {
               e.printStackTrace()
            } catch (e: ServicesUnavailableException) {
               e.printStackTrace()
            }

            val client = fetcher.clientProvider.get() as GrpcClient
            val requestBuilder = FetchCampaignsRequest.newBuilder()
            val app = fetcher.app
            // Checked before every read of the app's options, both here and for the application id
            // below.
            app.checkNotDeleted()
            val projectNumber = app.options.projectNumber
            requestBuilder.k()
            FetchCampaignsRequest.setProjectNumber(requestBuilder.d as FetchCampaignsRequest, projectNumber)
            val seenImpressions = impressions.getImpressionsList()
            requestBuilder.k()
            FetchCampaignsRequest.addAllImpressions(requestBuilder.d as FetchCampaignsRequest, seenImpressions)
            val signalsBuilder = ClientSignals.newBuilder()
            val sdkVersion = Build.VERSION.SDK_INT.toString()
            signalsBuilder.k()
            ClientSignals.setSdkVersion(signalsBuilder.d as ClientSignals, sdkVersion)
            val language = Locale.getDefault().toString()
            signalsBuilder.k()
            ClientSignals.setLanguage(signalsBuilder.d as ClientSignals, language)
            val timeZone = TimeZone.getDefault().id
            signalsBuilder.k()
            ClientSignals.setTimeZone(signalsBuilder.d as ClientSignals, timeZone)
            val context = fetcher.context
            var versionName: String?

            try {
               // A missing package lookup leaves versionName null, and the empty check below then
               // omits the app version from the signals.
               versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
               Log.e("FIAM.Headless", "Error finding versionName : " + e.message)
               versionName = null
            }

            if (!TextUtils.isEmpty(versionName)) {
               signalsBuilder.k()
               ClientSignals.setAppVersion(signalsBuilder.d as ClientSignals, versionName)
            }

            val signals = signalsBuilder.i() as ClientSignals
            requestBuilder.k()
            FetchCampaignsRequest.setClientSignals(requestBuilder.d as FetchCampaignsRequest, signals)
            val infoBuilder = ClientAppInfo.newBuilder()
            val infoApp = fetcher.app
            infoApp.checkNotDeleted()
            val applicationId = infoApp.options.applicationId
            infoBuilder.k()
            ClientAppInfo.setAppId(infoBuilder.d as ClientAppInfo, applicationId)
            val instanceId = identity.id
            infoBuilder.k()
            ClientAppInfo.setInstanceId(infoBuilder.d as ClientAppInfo, instanceId)
            val token = identity.token.value
            infoBuilder.k()
            ClientAppInfo.setToken(infoBuilder.d as ClientAppInfo, token)
            val appInfo = infoBuilder.i() as ClientAppInfo
            requestBuilder.k()
            FetchCampaignsRequest.setClientInfo(requestBuilder.d as FetchCampaignsRequest, appInfo)
            val request = requestBuilder.i() as FetchCampaignsRequest
            val stub = client.stub
            val baseSettings = stub.callOptions as CallSettings
            // 30 seconds, i.e. 30,000 ms, which is 30,000,000,000 ns. It replaces the stub's
            // deadline on a copy of its call settings.
            val deadline = CallDeadline(TimeUnit.MILLISECONDS.toNanos(30000L))
            val settingsBuilder = CallSettings.toBuilder(baseSettings)
            settingsBuilder.deadline = deadline
            val settings = CallSettings(settingsBuilder)
            val channel = stub.channel as RpcChannel
            // Guards the channel before it is used to create the call.
            Checks.checkNotNull(channel, "channel")
            // Lazily creates the shared method descriptor (double-checked locking)
            val method = CampaignServiceMethods.fetchCampaignsMethod ?: synchronized(CampaignServiceMethods::class.java) {
               // The descriptor is assigned inside the lock, so concurrent callers end up sharing
               // the one that was stored first.
               CampaignServiceMethods.fetchCampaignsMethod ?: RpcMethod(
                  RpcMethodType.UNARY,
                  RpcMethod.fullMethodName(
                     "google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing",
                     "FetchEligibleCampaigns"
                  ),
                  ProtoMarshaller(FetchCampaignsRequest.getDefaultInstance()),
                  ProtoMarshaller(FetchCampaignsResponse.getDefaultInstance())
               ).also { CampaignServiceMethods.fetchCampaignsMethod = it }
            }

            // The call's callbacks are directed to this executor, and the loop below drains it on
            // the calling thread until the future is done.
            val executor = InlineExecutor()
            val blockingBuilder = CallSettings.toBuilder(settings.withOption(BlockingCalls.STRATEGY_KEY, CallStrategy.BLOCKING))
            blockingBuilder.executor = executor
            val call = channel.newCall(method, CallSettings(blockingBuilder))

            // Blocking unary call: drains the executor until the response is done
            var interrupted = false
            val result: Any? = try {
               val future = try {
                  // If starting the call fails, the call is cancelled and the exception is
                  // rethrown through the helper.
                  BlockingCalls.startUnaryCall(call, request)
               } catch (e: RuntimeException) {
                  throw BlockingCalls.cancelAndRethrow(call, e)
               } catch (e: Error) {
                  throw BlockingCalls.cancelAndRethrow(call, e)
               }

               try {
                  while (!future.isDone()) {
                     try {
                        executor.waitAndDrain()
                     } catch (e: InterruptedException) {
                        // An interrupt cancels the call but does not leave the loop. The loop
                        // keeps draining until the future settles, and the interrupt flag is
                        // restored in finally.
                        interrupted = true
                        call.cancel("Thread interrupted", e)
                     }
                  }

                  // Shut down only after the future is done, and before its result or failure is
                  // read.
                  executor.shutdown()
                  BlockingCalls.getResult(future)
               } catch (e: RuntimeException) {
                  throw BlockingCalls.cancelAndRethrow(call, e)
               } catch (e: Error) {
                  throw BlockingCalls.cancelAndRethrow(call, e)
               }
            } finally {
               if (interrupted) {
                  Thread.currentThread().interrupt()
               }
            }

            val response = result as FetchCampaignsResponse
            val expiration = response.getExpiration()
            val now = System.currentTimeMillis()
            // The server's expiration is kept only if it lies between one minute and three days
            // from now, with both ends inclusive. With now at 1,000,000 ms, the accepted range is
            // 1,060,000 to 260,200,000.
            if (expiration >= TimeUnit.MINUTES.toMillis(1L) + now) {
               val currentExpiration = response.getExpiration()
               val currentTime = System.currentTimeMillis()
               if (currentExpiration <= TimeUnit.DAYS.toMillis(3L) + currentTime) {
                  return response
               }
            }

            // Expiration out of range: fall back to one day from now
            val responseBuilder = response.toBuilder() as FetchCampaignsResponseBuilder
            // The fallback is computed from a fresh clock read: now plus 86,400,000 ms.
            val currentTime = System.currentTimeMillis()
            val fallbackExpiration = TimeUnit.DAYS.toMillis(1L) + currentTime
            responseBuilder.k()
            FetchCampaignsResponse.setExpiration(responseBuilder.d as FetchCampaignsResponse, fallbackExpiration)
            return responseBuilder.i() as FetchCampaignsResponse
         }
         // Tag 7 resets the timestamp and increments the counter by one, for example from count 2
         // to 3. The updated counter is stored under the foreground key in a copy of the given
         // limits.
         7 -> {
            val limitCounter = input as LimitCounter
            val builder = LimitCounter.newBuilderFrom(limitCounter)
            builder.k()
            LimitCounter.resetTimestamp(builder.d as LimitCounter)
            val counter = limitCounter.getCount() + 1L
            builder.k()
            LimitCounter.setCount(builder.d as LimitCounter, counter)
            val updated = builder.i() as LimitCounter
            val limitsBuilder = RateLimits.newBuilderFrom(first as RateLimits)
            limitsBuilder.k()
            RateLimits.getMutableLimits(limitsBuilder.d as RateLimits).put("APP_FOREGROUND_ONE_PER_DAY_LIMITER_KEY", updated)
            return limitsBuilder.i() as RateLimits
         }
         else -> {
            // Any other tag loads up to maxEvents events for the target first, then attaches their
            // metadata rows to each event's payload.
            val database = input as SQLiteDatabase
            val store = this.first as EventStore
            val config = store.config
            val limit = config.maxEvents
            val target = second as TransportTarget
            val events = store.loadEvents(database, target, limit)

            // Top up with events of the other priorities while there is room
            for (priority in EventPriority.values()) {
               // Other priorities only fill the space that is left. With maxEvents 100 and 60
               // events for the target, the next priority may add up to 40, and the loop stops
               // once the limit is reached.
               if (priority != target.priority) {
                  val size = events.size
                  val remaining = config.maxEvents - size
                  if (remaining <= 0) {
                     break
                  }

                  events.addAll(store.loadEvents(database, target.withPriority(priority), remaining))
               }
            }

            val metadata = HashMap<Long, MutableSet<MetadataEntry>>()
            // Builds a comma-separated id list, for example ids 5 and 9 give "event_id IN (5,9)".
            val selection = StringBuilder("event_id IN (")

            for (index in 0 until events.size) {
               selection.append((events[index] as StoredEvent).id)
               if (index < events.size - 1) {
                  selection.append(',')
               }
            }

            selection.append(')')
            val cursor: Cursor =
               database.query("event_metadata", arrayOf("event_id", "name", "value"), selection.toString(), null, null, null, null)

            // The cursor is closed in finally even if reading a row throws.
            try {
               while (cursor.moveToNext()) {
                  val eventId = cursor.getLong(0)
                  // Metadata rows are grouped by event id into a set per event.
                  var entries = metadata[eventId]
                  if (entries == null) {
                     entries = HashSet()
                     metadata[eventId] = entries
                  }

                  entries.add(MetadataEntry(cursor.getString(1), cursor.getString(2)))
               }
            } finally {
               cursor.close()
            }

            val iterator = events.listIterator()

            // Events with metadata are replaced in place through the list iterator, so their order
            // is kept. Events without metadata stay as they were.
            while (iterator.hasNext()) {
               val event = iterator.next() as StoredEvent
               if (!metadata.containsKey(event.id)) {
                  continue
               }

               val builder = event.payload.toBuilder()
               val eventId = event.id
               for (entry in metadata[eventId]!!) {
                  builder.a(entry.name, entry.value)
               }

               val payload = builder.f()
               iterator.set(StoredEvent(eventId, event.target, payload))
            }

            return events
         }
      }
   }

   override fun execute(): Any? {
      // Tag 15 deletes the given events by id. Every other tag records dropped-event counts in the
      // health store.
      when (tag) {
         15 -> {
            val store = (first as EventUploader).eventStore as EventStore
            val ids = second as Iterable<*>
            // An empty id collection skips the statement entirely.
            if (ids.iterator().hasNext()) {
               val statement = "DELETE FROM events WHERE _id in " + EventStore.joinIds(ids)
               store.getDatabase().compileStatement(statement).execute()
            }

            return null
         }
         else -> {
            val uploader = first as EventUploader
            for (entry in (second as HashMap<*, *>).entries) {
               // Each map entry is recorded as its Int count, widened to long, under its String
               // key, always with the invalid-payload reason.
               val count = (entry.value as Int).toLong()
               val reason = DropReason.INVALID_PAYLOD
               val key = entry.key as String
               (uploader.healthStore as EventStore).recordDroppedEvent(count, reason, key)
            }

            return null
         }
      }
   }

   /**
    * Passes the flash control, its atomic reference and the completer to a runnable on the I/O
    * executor, and returns the label string at once without waiting.
    */
   override fun attachCompleter(completer: Completer): Any {
      val flashControl = first as ScreenFlashControl
      ExecutorProvider.ioExecutor().execute(TaggedRunnable(flashControl, second as AtomicReference<*>, completer, 21))
      return "OnScreenFlashStart"
   }

   /**
    * Forwards the same provider to both handlers, first then second, on the calling thread.
    */
   override fun handle(provider: DeferredProvider) {
      (first as DeferredHandler).handle(provider)
      (second as DeferredHandler).handle(provider)
   }

   override fun onComplete(task: Task<Any?>) {
      when (tag) {
         // Tag 9 registers the device only when the task succeeded. A failed task is ignored
         // without logging.
         9 -> {
            val registrar = first as DeviceRegistrar
            val context = second as Context
            if (task.isSuccessful) {
               val service = registrar.apiService.value as ApiService
               val model = Build.MODEL
               val androidId = Settings.Secure.getString(context.contentResolver, "android_id")
               // A null task result is sent as an empty token.
               val result = task.result as String?
               val token = result ?: ""

               val request = service.registerDevice(DeviceRegisterModel(1, model, androidId, token, "62"))
               val observer = CallbackObserver(1, TagLambda(28), TagLambda(29))
               request.subscribe(observer)
               // The observer is kept in the registrar's disposables so it can be disposed along
               // with the others.
               registrar.disposables.add(observer)
            }

            return
         }
         else -> {
            (first as IntentReceiver).handle(second as Intent)
            return
         }
      }
   }

   override fun onUserEarnedReward(reward: EarnedReward) {
      // Tag 14: the ticket tab's AdMob rewarded ad grants its method's tickets, closes the spinner
      // and starts the row's cool-down.
      if (tag == 14) return app.ads3.TicketDelayTask(first as app.ads3.TicketFragment, second as TicketMethodModel, 0).run()
      // Any other tag applies the method's tickets, dismisses the dialog, and then loads the next
      // ad, in that order.
      val dialog = first as TicketDialog
      val method = second as TicketMethodModel
      dialog.applyTicket(method)
      dialog.dismissDialog()
      dialog.getAdController().load()
   }

   /**
    * Removes the pending entry for this key while holding the deduplicator's lock, and then
    * returns the same task, so the chain continues with its original result.
    */
   override fun then(task: Task<Any?>): Any? {
      val deduplicator = first as RequestDeduplicator
      val key = second as String
      synchronized(deduplicator) {
         (deduplicator.pendingRequests as PendingMap).remove(key)
         return task
      }
   }

   override fun apply(input: Any?): ListenableResult {
      when (tag) {
         // Tag 10 prepares the opener, releases the guard, and only then starts the open,
         // returning its future.
         10 -> {
            val opener = first as SessionOpener
            opener.prepare()
            (second as SessionGuard).release()
            return opener.openFuture()
         }
         12 -> {
            val flashControl = first as ScreenFlashControl
            // Tag 12 waits on the completion signal with a 3-second (3,000 ms) timeout, scheduled
            // on the flash control's executor.
            val timeoutMillis = TimeUnit.SECONDS.toMillis(3L)
            val signal = second as CompletionSignal
            val executor = flashControl.executor
            return FutureAdapter.getFuture(TimeoutTask(signal, executor, timeoutMillis, 2))
         }
         else -> {
            // Every other tag checks the surfaces gathered for a capture session and returns an
            // already-completed future.
            val surfaces = input as List<*>
            val session = first as SyncCaptureSession
            CameraLog.debug("SyncCaptureSessionBase", "[" + session + "] getSurface done with results: " + surfaces)
            val result: ImmediateResult
            // An empty surface list produces a failed result with IllegalArgumentException.
            if (surfaces.isEmpty()) {
               result = ImmediateResult(IllegalArgumentException("Unable to open capture session without surfaces"), 1)
            } else if (surfaces.contains(null)) {
               // The first null marks a closed surface. Its index selects the matching entry in
               // second, so the two lists must be parallel. For example, [s0, null, s2] reports
               // second[1].
               val index = surfaces.indexOf(null)
               val surface = (second as ArrayList<*>)[index] as androidx.camera.core.impl.T_2
               result = ImmediateResult(androidx.camera.core.impl.S_2("Surface closed", surface), 1)
            } else {
               // Only when every surface is present does the future complete successfully, with
               // the same list.
               result = ResultFutures.immediate(surfaces)
            }

            return result
         }
      }
   }
}

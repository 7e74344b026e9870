package spin

import app.viewmodel.spin.SpinViewModel
import com.jalbevan.giaibai.model.EventModel
import io.reactivex.rxjava3.functions.Consumer

/** The spin screen's answers to its event request: kind 2 keeps the loaded event, kind 3 tells of the failure. */
class EventCallback(val viewModel: SpinViewModel, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            2 -> {
                val event = value as EventModel
                viewModel.event.value = event
                viewModel.subtitle.set(event.description)
            }
            else -> viewModel.messageEvent.value = (value as Throwable).message
        }
    }
}

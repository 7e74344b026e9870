package app.dratador

import androidx.lifecycle.D_2

import app.base.BaseViewModel
import app.repository.PaymentRepository
import com.jalbevan.giaibai.model.DrataDorModel

class DrataDorViewModel : BaseViewModel() {

    lateinit var view: DrataDorFragment

    /**
     * Resolved once on first access, then reused.
     */
    val repositoryLazy: Lazy<PaymentRepository> = lazy {
        k4.a_2.a().a.J(pc.d_2("", PaymentRepository::class, rc.b_2.c))
    }

    /**
     * Nullable; a null result deducts nothing.
     */
    val purchaseResult = D_2<DrataDorModel?>()
    val priceList = D_2<ArrayList<DrataDorModel>>()
}

package repository

import app.repository.PaymentRepository
import reactive.AsyncResult

/** The diamond packages on sale, from the payment backend. */
class PackageRepository(val payments: PaymentRepository) {
    /** The purchasable packages of the given product type (the shop asks for 1: diamonds). */
    @Suppress("UNCHECKED_CAST")
    fun fetch(type: Int): AsyncResult = payments.getPaymentMethods() as AsyncResult
}

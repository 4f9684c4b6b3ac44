// Stand-in for the app store's billing service, which is not part of this project: it holds no
// purchase and answers "unpaid". Only a test's own call to setPaidForTest marks the user as paid.
package unnamed

object PurchaseManager {
    private var paid = false

    fun isVip(): Boolean = paid

    fun isPurchased(): Boolean = paid

    /** Tests only: sets the paid state that isVip() and isPurchased() report. */
    fun setPaidForTest(value: Boolean) {
        paid = value
    }
}

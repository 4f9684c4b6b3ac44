package com.tools.app.common

/**
 * Whether the store offers renewing (periodic) VIP plans, which bring the "restore purchases" and
 * "manage subscription" entries. The billing in use (unnamed.PurchaseManager) sells none.
 */
object PeriodConfig {
    fun isEnabled(): Boolean = false
}

/*
 * An IllegalStateException with a fixed message and no extra fields.
 */
package store.panda.client.repository

class PromoTimeEndedException : IllegalStateException("Promo time was ended")

/*
 * Immutable value pairing a message text with its quantity count.
 */
package app.basket

data class PropositionMessageViewModel(val message: String, val quantity: Int)

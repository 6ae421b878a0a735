/*
 * Holds an adapter and a message so that invoking it with a writer encodes that message into it.
 */
package com.squareup.wire

class ForwardMessageEncoder(
  private val adapter: ProtoAdapter<Any>,
  private val message: Any,
) : (ProtoWriter) -> Unit {
  fun encode(forwardWriter: ProtoWriter) = adapter.encode(forwardWriter, message)

  override fun invoke(forwardWriter: ProtoWriter) = encode(forwardWriter)
}

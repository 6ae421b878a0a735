package com.squareup.wire

/**
 * Wraps one message and its adapter so encoding it can be passed as a writer callback.
 */
class z_2(
  private val adapter: ProtoAdapter<Any>,
  private val message: Any,
) : (ProtoWriter) -> Unit {
  fun a(forwardWriter: ProtoWriter) = adapter.encode(forwardWriter, message)

  override fun invoke(forwardWriter: ProtoWriter) = a(forwardWriter)
}

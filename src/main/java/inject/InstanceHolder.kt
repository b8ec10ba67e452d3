package inject

/** Holds one instance, made elsewhere, for whoever needs it later. */
class InstanceHolder(@JvmField val value: Any?)

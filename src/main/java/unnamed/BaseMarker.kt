package unnamed

/** Base class of [SupportSlot]. */
open class BaseMarker

/*
 * Open BaseMarker subtype, visible only in this file, that adds no members.
 */
package unnamed

private open class SupportSlot : BaseMarker()

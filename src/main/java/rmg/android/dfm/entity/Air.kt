/*
 * Immutable data holders: an Air may carry a name, DJs, broadcast and picture plus nested Airs,
 * and each Airs holds Times slots.
 */
package rmg.android.dfm.entity

class Air(
  val id:String? = null,
  val name:String? = null,
  val airs:List<Airs>? = null,
  val djs:List<Dj>? = null,
  val is_repeat:Boolean = false,
  val broadcast_id: String? = null,
  val broadcast: Broadcast? = null,
  val picture: Image? = null
) {
  /**
   * The airtimes list defaults to empty but may still be set to null.
   */
  class Airs(
    val id: String? = null,
    val broadcast_id: String? = null,
    val airtimes: List<Times>? = emptyList(),
  )

  /**
   * The seven day flags default to false, and starts_at and ends_at have no default, so they must
   * always be given.
   */
  class Times(
    val air_id: String? = null,
    val day_1: Boolean = false,
    val day_2: Boolean = false,
    val day_3: Boolean = false,
    val day_4: Boolean = false,
    val day_5: Boolean = false,
    val day_6: Boolean = false,
    val day_7: Boolean = false,
    val starts_at: TimeModel,
    val ends_at: TimeModel,
  )
}

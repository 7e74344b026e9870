/*
 * Defines login options as bit flags and turns a numeric mask into the set of options whose bits
 * it contains.
 */
package app.adapter2

import java.util.EnumSet

enum class SmartLoginOption(val value: Long) {
  None(0),
  Enabled(1),
  RequireConfirm(1L.shl(1)),
  ;

  companion object {
    private val ALL: EnumSet<SmartLoginOption> = EnumSet.allOf(SmartLoginOption::class.java)

    @JvmStatic
    fun parseOptions(enumValue: Long): EnumSet<SmartLoginOption> {
      return optionsFrom(enumValue)
    }

    // Collects every option whose bit is set in the given mask.
    private fun optionsFrom(enumValue: Long): EnumSet<SmartLoginOption> {
      val result = EnumSet.noneOf(SmartLoginOption::class.java)
      for (option in ALL) {
        // None has value 0, so it is never added. A mask of 3 yields Enabled and RequireConfirm, a
        // mask of 0 yields an empty set, and unknown bits are ignored.
        if ((enumValue and option.value) != 0L) {
          result.add(option)
        }
      }
      return result
    }
  }
}

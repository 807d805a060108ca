/*
 * Holds a Date with its formatted and raw text; toString returns only the formatted one.
 */
package rmg.android.dfm.entity

import java.util.Date

class TimeModel(val value: Date,
                val formatted: String,
                val raw: String) {
    override fun toString(): String {
        return formatted
    }
}

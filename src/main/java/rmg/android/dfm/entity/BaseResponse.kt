/*
 * Wraps one page of items with paging counts, all defaulting to empty or zero.
 */
package rmg.android.dfm.entity

data class BaseResponse<T>(
        val items: List<T> = emptyList(),
        val page: Int = 0,
        val pages: Int = 0,
        val per_page: Int = 0,
        val total: Int = 0
)

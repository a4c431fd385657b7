/*
 * Holds one page of items plus its count, page number, message and state.
 */
package app.domain.paging

data class PageableResponse<T>(
    val data : List<T>,
    val count : Int,
    val page : Int,
    val msg : String,
    val state : Boolean
)

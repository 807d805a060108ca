package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import java.util.ArrayDeque

/**
 * Builds styled text: a pushed span covers everything appended until the matching popSpan.
 */
class Truss {
    private val builder = SpannableStringBuilder()
    private val stack = ArrayDeque<Span>()

    fun append(text: CharSequence): Truss {
        builder.append(text)
        return this
    }

    fun pushSpan(span: Any): Truss {
        stack.push(Span(builder.length, span))
        return this
    }

    fun popSpan(): Truss {
        val span = stack.pop()
        builder.setSpan(span.span, span.start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * Closes any span still open at the end of the text.
     */
    fun build(): CharSequence {
        while (!stack.isEmpty()) {
            popSpan()
        }
        return builder
    }

    private class Span(val start: Int, val span: Any)
}

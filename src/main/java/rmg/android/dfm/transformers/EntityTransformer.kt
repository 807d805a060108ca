/*
 * Generic one-way conversion from one type to another.
 */
package rmg.android.dfm.transformers

interface EntityTransformer<in From, out To> {
    fun transform(from: From): To
}

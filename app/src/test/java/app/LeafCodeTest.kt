/*
 * Plain JVM tests of small helpers from the reflection, collection, crypto, network-callback and
 * timing packages; each test otherwise stands alone. The only shared state is the cancelled
 * counter and the proxy call, used by both the ApiCallback and CallCanceller tests. deliver
 * bridges a callback-style answer into a Result by suspending inside runBlocking until ApiCallback
 * resumes the continuation.
 */
package app

import app.crypto.mac.Mac
import app.crypto.mac.MacWrapper
import app.crypto.mac.PrimitiveProvider
import app.errors.collections.GuardedArrayList
import app.exceptions.jdk7.ThrowableSuppressor
import app.network.callback.ApiCallback
import app.network.callback.CallCanceller
import app.reflect.ArrayIterator
import app.reflect.ClassReference
import app.reflect.toArray
import app.util.Result
import app.util.Throttle
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Call
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Proxy

class LeafCodeTest {

    /** A collection that claims more elements than its iterator yields. */
    private class ShortCollection(private val items: List<Any?>, override val size: Int) : AbstractCollection<Any?>() {
        override fun iterator() = items.iterator()
    }

    @Test
    fun toArrayFollowsTheIterator() {
        // The result follows the iterator, not size: a collection claiming 5 elements but yielding
        // 2 gives a two-element array.
        assertArrayEquals(arrayOf<Any?>("a", "b"), toArray(ShortCollection(listOf("a", "b"), 5)))
        assertArrayEquals(arrayOf<Any?>(1, 2, 3), toArray(listOf(1, 2, 3)))
        // Empty collections give the very same array instance each time.
        assertSame(toArray(emptyList<Any>()), toArray(emptyList<Any>()))

        // When the given array is large enough, toArray fills it in place and returns that same
        // array.
        val roomy = arrayOfNulls<Any?>(4)
        assertSame(roomy, toArray(listOf("x"), roomy))
        assertEquals("x", roomy[0])
        assertNull(roomy[1])
        // A one-slot array cannot hold two elements, so a new array is made. Its component type
        // stays String, taken from the array passed in.
        val grown = toArray(ShortCollection(listOf("a", "b"), 3), arrayOfNulls<String>(1) as Array<Any?>)
        assertEquals(listOf("a", "b"), grown.toList())
        assertEquals(String::class.java, grown.javaClass.componentType)
    }

    @Test
    fun arrayIteratorEndsWithNoSuchElement() {
        val iterator = ArrayIterator(arrayOf("only"))
        assertEquals("only", iterator.next())
        assertFalse(iterator.hasNext())
        // Calling next past the end throws NoSuchElementException and leaves hasNext false.
        try {
            iterator.next()
            throw AssertionError("expected NoSuchElementException")
        } catch (expected: NoSuchElementException) {
        }
        assertFalse(iterator.hasNext())
    }

    @Test
    fun classReferenceEqualityUsesTheClassOnly() {
        // Equality and hashCode depend only on the class. The second argument plays no part, and
        // the hash equals the class's own hash.
        assertEquals(ClassReference(String::class.java, "a"), ClassReference(String::class.java, "b"))
        assertEquals(ClassReference(String::class.java, "a").hashCode(), String::class.java.hashCode())
        assertNotEquals(ClassReference(String::class.java, "a"), ClassReference(Int::class.java, "a"))
    }

    @Test
    fun guardedListRefusesMutationWhenItsCheckThrows() {
        var locked = false
        // checkMutable is the hook each mutation calls first. Once it throws, add, removeRange,
        // set and clear all fail, and the list keeps its one element.
        val list = object : GuardedArrayList<String>(2) {
            override fun checkMutable() = check(!locked) { "locked" }
        }
        list.add("a")
        locked = true
        for (mutation in listOf<() -> Unit>({ list.add("b") }, { list.removeRange(0, 1) }, { list.set(0, "c") }, { list.clear() })) {
            try {
                mutation()
                throw AssertionError("expected IllegalStateException")
            } catch (expected: IllegalStateException) {
            }
        }
        assertEquals(listOf("a"), list)
    }

    @Test
    fun macWrapperPrefixesThePrimaryIdentifier() {
        // A real HMAC-SHA256 built from javax.crypto, so the wrapper's output can be checked
        // against it byte for byte.
        val hmac = Mac { data, key ->
            javax.crypto.Mac.getInstance("HmacSHA256").run {
                init(javax.crypto.spec.SecretKeySpec(key, "HmacSHA256")); doFinal(data)
            }
        }
        val id = byteArrayOf(1, 2, 3, 4, 5)
        // The output is the 5-byte identifier followed by the raw MAC, so 5 + 32 = 37 bytes for
        // HMAC-SHA256.
        val out = MacWrapper(PrimitiveProvider(PrimitiveProvider.Entry(hmac, id))).computeMac("data".toByteArray(), "key".toByteArray())
        assertArrayEquals(id, out.copyOfRange(0, 5))
        assertArrayEquals(hmac.computeMac("data".toByteArray(), "key".toByteArray()), out.copyOfRange(5, out.size))
    }

    @Test
    fun throwableSuppressorAddsTheSuppressedException() {
        val cause = IOException("cause")
        val other = IllegalStateException("other")
        // The second throwable is attached to the first as its only suppressed exception.
        ThrowableSuppressor().suppress(cause, other)
        assertSame(other, cause.suppressed.single())
    }

    @Test
    fun throttleRunsAtMostOncePerSecond() {
        var runs = 0
        val throttle = Throttle()
        // A call right after creation is dropped. After just over a second one call runs, and the
        // next, within the same second, is dropped.
        throttle.runThrottled { runs++ }
        assertEquals(0, runs)
        Thread.sleep(1010)
        throttle.runThrottled { runs++ }
        throttle.runThrottled { runs++ }
        assertEquals(1, runs)
    }

    private var cancelled = 0

    @Suppress("UNCHECKED_CAST")
    private val call = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Call::class.java)) { _, method, _ ->
        if (method.name == "cancel") cancelled++
        null
    } as Call<String>

    private fun deliver(answer: (ApiCallback<String, Int>) -> Unit): Result<Int> = runBlocking {
        // ApiCallback gets the continuation, the call and a mapper from body to result, here the
        // body's length.
        suspendCancellableCoroutine { answer(ApiCallback(it, call) { body -> body.length }) }
    }

    @Test
    fun apiCallbackTurnsEachAnswerIntoAResult() {
        // "hello" has length 5, so the Success carries 5.
        assertEquals(5, (deliver { it.onResponse(call, Response.success("hello")) } as Result.Success).data)

        val errorBody = "bad input".toResponseBody("text/plain".toMediaTypeOrNull())
        val error = deliver { it.onResponse(call, Response.error(400, errorBody)) } as Result.Failure
        // An HTTP error becomes a Failure whose message is the error body's text.
        assertEquals("bad input", error.throwable.message)

        // A successful response with a null body still counts as a Failure.
        assertTrue(deliver { it.onResponse(call, Response.success(null)) } is Result.Failure)

        val failure = IOException("offline")
        // A transport failure is passed through as the very same throwable.
        assertSame(failure, (deliver { it.onFailure(call, failure) } as Result.Failure).throwable)
    }

    @Test
    fun callCancellerCancelsTheCall() {
        // Invoking with any throwable cancels the call exactly once.
        CallCanceller(call).invoke(RuntimeException())
        assertEquals(1, cancelled)
    }
}

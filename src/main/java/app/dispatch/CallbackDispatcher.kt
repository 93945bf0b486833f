/*
 * Adapts a set of single-method callback interfaces onto one class: each override casts `delegate`
 * to the type its branch needs and forwards the callback argument to it. The constructor's
 * `caseId` chooses the branch in the overrides that contain a `when`; the other overrides ignore
 * it. The only state is the two immutable constructor fields. So `caseId` and `delegate` must be
 * created as a matching pair, or the first cast in the chosen branch throws `ClassCastException`.
 * Message-channel branches report their outcome through the supplied reply object instead of
 * returning it.
 */
package app.dispatch

import A.f0_2
import A.l0_2

import C.N_2
import C.i0_2
import C.j0_2

import E.r_2

import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.net.http.SslError
import android.util.Log
import android.view.View
import android.webkit.WebStorage

import androidx.lifecycle.y_2

import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit

import n3.K_2
import n3.L_2

import org.json.JSONException
import org.json.JSONObject

import t.A_2
import t.D0_2
import t.F_2
import t.H_2
import t.k0_2

import t4.p0_2
import t4.v_2

import y4.t_2

/**
 * Single-method callback adapter: [caseId] selects which behaviour runs,
 * [delegate] is the object that behaviour acts on.
 */
class CallbackDispatcher(@JvmField val caseId: Int, @JvmField val delegate: Any?) :
    l4.c_2,
    G1.e_2,
    x2.c_2,
    x2.e_2,
    x2.d_2,
    g0.j_2,
    y_2,
    G.a_2,
    i0_2,
    l4.b_2,
    z4.b_2 {

    /**
     * Fixes `caseId` to 12 and keeps only `request` as the delegate, which matches the `N_2` cast
     * in the 12 branch of `v`; the `capture` argument is not stored.
     */
    constructor(capture: t.L_2, request: N_2) : this(12, request)

    /**
     * Encodes the event to a string through `L_2.b.C`, then returns that string's bytes in the
     * charset held by `d5.a_2.a`; `caseId` plays no part here.
     */
    override fun apply_2(value: Any?): Any {
        val event = value as K_2
        val encoded = L_2.b.C(event)
        Log.d("EventGDTLogger", "Session Event Type: SESSION_START")
        return encoded.toByteArray(d5.a_2.a)
    }

    /**
     * Only an input of exactly `true` starts the wait; `null` or `false` returns `G.m_2.P` without
     * touching camera control.
     */
    override fun apply(input: Any?): y2.a_2 {
        val waitForResult = input as Boolean?
        val capture = delegate as t.L_2
        if (waitForResult == true) {
            val waitTimeNanos = capture.g
            val checker = j3.j_2(5)
            // The stored wait time is in nanoseconds and is converted before being passed on, e.g.
            // 1_500_000_000 ns becomes 1500 ms.
            val timeoutMs = TimeUnit.NANOSECONDS.toMillis(waitTimeNanos)
            val resultListener = t.N_2(checker)
            val cameraControl = capture.d
            cameraControl.p(resultListener)
            val removeListener = t.h_2(6, cameraControl, resultListener)
            val future = resultListener.b
            future.O.a(removeListener, cameraControl.c)
            // The future from the listener is combined with `capture.c` and the millisecond
            // timeout, and that combination is what the caller receives.
            return t5.a_2.r(F2.a_2(future, capture.c, timeoutMs, 2))
        }
        return G.m_2.P
    }

    /**
     * A `null` image is skipped silently. `IllegalStateException` from the reader is logged and
     * swallowed so it does not escape the callback; other exceptions still propagate.
     */
    override fun a(imageReader: j0_2) {
        val zslControl = delegate as D0_2
        try {
            val latestImage: l0_2? = imageReader.acquireLatestImage()
            if (latestImage != null) {
                zslControl.b.f(latestImage)
            }
        } catch (e: IllegalStateException) {
            r_2.i("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.message)
        }
    }

    override fun b(view: View): Boolean {
        // True when the view is an instance of at least one class in the delegate array, so an
        // empty array always yields false.
        return (delegate as Array<Class<*>>).any { clazz -> clazz.isInstance(view) }
    }

    /**
     * A missing bitmap is reported as an error through `b`. Otherwise the bitmap is PNG-encoded
     * and the bytes are delivered through `a`; PNG is lossless, so the quality value 100 has no
     * effect.
     */
    fun onSnapshotReady(bitmap: Bitmap?) {
        val result = delegate as p4.g_2
        if (bitmap == null) {
            result.b(v_2("Snapshot failure", "Unable to take snapshot", null))
        } else {
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val bytes = stream.toByteArray()
            // Recycling comes after the bytes are copied out of the stream; moving it before
            // `compress` would make the encode fail on a recycled bitmap.
            bitmap.recycle()
            result.a(bytes)
        }
    }

    override fun f(exception: Exception) {
        // The exception itself is only dropped; the location client receives the fixed code 2
        // instead.
        Log.e("Geolocator", "Error trying to get last the last known GPS location")
        val locationController = delegate as LocationClient
        locationController.onError(2)
    }

    /**
     * Each branch reads its arguments from a positional list. In branches 22, 23, 24 and the
     * default, the argument casts run before the `try`, so a malformed message throws out of `g`
     * rather than being answered. Errors thrown inside the `try` are wrapped with `q` and replied,
     * just like successes.
     */
    override fun g(message: Any?, reply: i5.o_2) {
        when (caseId) {
            18 -> {
                val wrapped = ArrayList<Any?>()
                val args = message as ArrayList<*>
                var pref = 0
                val rendererType = args[0] as p0_2?
                val result = p4.g_2(wrapped, reply, 8)
                val renderer = delegate as f0_2
                // Initialization runs only while `renderer.b` is false and the shared static
                // `f0_2.d` is empty. Storing `result` there makes any second call take the error
                // branch. The preference maps ordinal 0 to 1 and ordinal 1 to 2; `null` leaves it
                // at 0.
                if (!renderer.b && f0_2.d == null) {
                    f0_2.d = result
                    if (rendererType != null) {
                        when (rendererType.ordinal) {
                            0 -> pref = 1
                            1 -> pref = 2
                        }
                    }
                    androidx.datastore.preferences.protobuf.j0_2.m(renderer.c as Context, pref, renderer)
                } else {
                    result.b(
                        v_2(
                            "Renderer already initialized",
                            "Renderer initialization called multiple times",
                            null
                        )
                    )
                }
            }

            22 -> {
                val jsChannel = delegate as y4.i
                val identifier = (message as List<*>)[0] as Long
                val wrapped = try {
                    val instanceManager = jsChannel.a.Q as y4.c_2
                    // Registers a new object built around this channel under the Dart-side
                    // identifier, then replies with an empty success.
                    instanceManager.a(identifier, y4.o_2(jsChannel))
                    android.support.v4.media.session.b_2.o(null)
                } catch (thrown: Throwable) {
                    i2.e_2.q(thrown)
                }
                reply.l(wrapped)
            }

            23 -> {
                val framework = delegate as y4.m_2
                val args = message as List<*>
                val identifier = args[0] as Long
                val channelName = args[1] as String
                val wrapped = try {
                    val instanceManager = framework.a.Q as y4.c_2
                    // Same registration pattern as case 22, but the stored object also carries the
                    // channel name taken from the second argument.
                    instanceManager.a(identifier, t_2(channelName, framework))
                    android.support.v4.media.session.b_2.o(null)
                } catch (thrown: Throwable) {
                    i2.e_2.q(thrown)
                }
                reply.l(wrapped)
            }

            24 -> {
                val args = message as List<*>
                val certificateError = args[0] as SslError
                val errorType = args[1] as y4.K_2
                val wrapped = try {
                    // Map the Pigeon SSL error type to the matching SslError constant.
                    val nativeError = when (errorType.ordinal) {
                        0 -> SslError.SSL_DATE_INVALID
                        1 -> SslError.SSL_EXPIRED
                        2 -> SslError.SSL_IDMISMATCH
                        3 -> SslError.SSL_INVALID
                        4 -> SslError.SSL_NOTYETVALID
                        5 -> SslError.SSL_UNTRUSTED
                        // Throwing here lands in the `catch` below, so the caller receives an
                        // error reply rather than a boolean. For example, ordinal 1 checks
                        // `SSL_EXPIRED` and replies with `hasError(SSL_EXPIRED)`.
                        6 -> throw IllegalArgumentException("$errorType doesn't represent a native value.")
                        else -> -1
                    }
                    val result = certificateError.hasError(nativeError)
                    android.support.v4.media.session.b_2.o(result)
                } catch (thrown: Throwable) {
                    i2.e_2.q(thrown)
                }
                reply.l(wrapped)
            }

            else -> {
                // Every `caseId` not listed above lands here and registers the single process-wide
                // `WebStorage` instance under the given identifier.
                val jsChannel = delegate as y4.i
                val identifier = (message as List<*>)[0] as Long
                val wrapped = try {
                    val instanceManager = jsChannel.a.Q as y4.c_2
                    val webStorage = WebStorage.getInstance()
                    instanceManager.a(identifier, webStorage)
                    android.support.v4.media.session.b_2.o(null)
                } catch (thrown: Throwable) {
                    i2.e_2.q(thrown)
                }
                reply.l(wrapped)
            }
        }
    }

    override fun i(value: Any?) {
        when (caseId) {
            3 -> {
                // The cast still checks the value's type, but the value itself is unused; only
                // `owner.f` is passed to `owner.h`.
                val response = value as q2.g_2
                val owner = delegate as p1.b_2
                owner.h(owner.f)
            }

            else -> {
                // Every `caseId` other than 3 treats the value as a `Location` and forwards it to
                // the client.
                val position = value as Location
                val locationController = delegate as LocationClient
                locationController.onPosition(position)
            }
        }
    }

    override fun j(task: x2.i) {
        when (caseId) {
            2 -> {
                // A failed task and a successful task with a `null` result produce the same error
                // code and description, both taken from `h5.a_2` with argument 3.
                val isSuccessful = task.g()
                val listener = delegate as n4.a_2
                if (!isSuccessful) {
                    val errorCode = h5.a_2.l(3)
                    val errorDescription = h5.a_2.k(3)
                    val errorCallback = listener.O as LocationServiceCallback
                    errorCallback.onError(errorCode, errorDescription, null)
                    return
                }
                val result = task.e() as q2.g_2?
                if (result != null) {
                    val states = result.a.b
                    // True when the state object exists and either flag is set. For example, `a =
                    // false` and `b = true` gives true, while a `null` state gives false.
                    val usable = states != null && (states.a || states.b)
                    val resultCallback = listener.O as LocationServiceCallback
                    resultCallback.onResult(usable)
                } else {
                    val errorCode = h5.a_2.l(3)
                    val errorDescription = h5.a_2.k(3)
                    val errorCallback = listener.O as LocationServiceCallback
                    errorCallback.onError(errorCode, errorDescription, null)
                }
            }

            else -> {
                // On success the raw task result goes to `callback.a`. On failure the task's
                // exception is wrapped and sent straight through `callback.c.l`.
                val isSuccess = task.g()
                val callback = delegate as p4.g_2
                if (isSuccess) {
                    val resultValue = task.e()
                    callback.a(resultValue)
                } else {
                    val error = task.d()
                    val wrapped = android.support.v4.media.session.b_2.s(error)
                    callback.c.l(wrapped)
                }
            }
        }
    }

    override fun l(response: Any?) {
        when (caseId) {
            0 -> {
                // `handled` stays false when the response is `null`, or when `getBoolean` throws
                // because the key is missing or not boolean; the dispatcher is told either way.
                var handled = false
                if (response != null) {
                    try {
                        handled = (response as JSONObject).getBoolean("handled")
                    } catch (e: JSONException) {
                        Log.e("KeyEventChannel", "Unable to unpack JSON message: $e")
                    }
                }
                val keyEvent = delegate as A.L_2
                val eventDispatcher = keyEvent.O as f0_2
                eventDispatcher.d(handled)
            }

            else -> {
                val identifier = (delegate as y4.h_2).N
                // A list with more than one element is read as an error triple of code, message
                // and details. A non-list response, including `null`, becomes a channel-error. A
                // list of one or zero elements does nothing.
                if (response is List<*>) {
                    if (response.size > 1) {
                        val code = response[0] as String
                        val message = response[1] as String
                        val details = response[2] as String?
                        F.i.j(y4.a_2(code, message, details))
                        Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: " + identifier)
                    }
                } else {
                    val pigeonException = y4.a_2(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference'.",
                        ""
                    )
                    F.i.j(pigeonException)
                    Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: " + identifier)
                }
            }
        }
    }

    /**
     * Returns a label for the operation; each branch either stores `completer` or hands it to
     * camera code. Case 10 marks `event.b.b` only after passing the completer on. Case 11
     * completes immediately with `null` after calling `event.b.i.b()`.
     */
    override fun v(completer: g0.i): String? {
        when (caseId) {
            7 -> {
                val cameraControl = delegate as t.m_2
                val update = t.h_2(0, cameraControl, completer)
                cameraControl.c.execute(update)
                return "updateSessionConfigAsync"
            }

            10 -> {
                val event = delegate as F_2
                event.a.h.e(completer)
                event.b.b = true
                return "AePreCapture"
            }

            11 -> {
                val event = delegate as H_2
                event.b.i.b()
                completer.b(null)
                return "invokePostCaptureFuture"
            }

            12 -> {
                val request = t.K_2(0, completer)
                (delegate as N_2).b(request)
                return "submitStillCapture"
            }

            14 -> {
                val job = delegate as t.N_2
                job.a = completer
                return "waitFor3AResult"
            }

            15 -> {
                val job = delegate as k0_2
                val trigger = t.h_2(7, job, completer)
                job.b.execute(trigger)
                return "triggerAePrecapture"
            }

            else -> {
                val job = delegate as t.k_2
                job.c = completer
                // The label embeds the job's `toString`, so it differs for each job instance.
                return "RequestCompleteListener[" + job + "]"
            }
        }
    }

    /**
     * Forwards the value to `form.i` unchanged, whatever the `caseId`.
     */
    override fun z(value: Any?) {
        val form = delegate as A_2
        form.i(value)
    }
}

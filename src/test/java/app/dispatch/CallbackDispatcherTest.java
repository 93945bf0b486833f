/*
 * Robolectric tests of CallbackDispatcher. Each test builds one from a kind number and a target
 * object, then calls the method that case uses and checks what reached the target or the reply
 * list. The cases cover camera pipeline waits and operations, channel handlers and replies,
 * location and session events, and a view-class matcher.
 */
package app.dispatch;

import static android.hardware.camera2.CaptureResult.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.location.*;
import android.net.http.*;
import android.os.*;
import android.view.*;
import android.webkit.*;
import android.widget.*;

import camera.*;

import java.util.*;
import java.util.concurrent.*;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherTest {
    final List<Object> replies = new ArrayList<>();
    /**
     * Records a result as itself and an error only as its code, so assertions can compare one flat
     * list.
     */
    final LocationServiceCallback caller = new LocationServiceCallback() {
        public void onResult(Boolean usable) {
            replies.add(usable);
        }

        public void onError(String code, String description, Object details) {
            replies.add(code);
        }
    };

    /**
     * Builds a pipeline fixture with inline executors for listener delivery, a real single-thread
     * scheduler for timeouts, and the wait converted from milliseconds to nanoseconds.
     */
    static t.L_2 pipeline(long waitMillis) {
        t.L_2 pipeline = new t.L_2();
        pipeline.d = new t.m_2();
        // Running tasks inline means results fed in are handled before the next assertion runs.
        pipeline.d.c = Runnable::run;
        pipeline.d.h = pipeline.i = new t.k0_2();
        pipeline.i.b = Runnable::run;
        pipeline.c = Executors.newSingleThreadScheduledExecutor();
        pipeline.g = TimeUnit.MILLISECONDS.toNanos(waitMillis);
        return pipeline;
    }

    /**
     * Handler replies are lists, so this picks one element of the reply at the given index.
     */
    Object reply(int index, int element) {
        return ((List<?>) replies.get(index)).get(element);
    }

    // Camera callbacks

    @Test
    public void waitFor3AEndsWithAnAcceptedResultAndRemovesTheListener() throws Exception {
        t.L_2 pipeline = pipeline(5_000);
        y2.a_2 future = new CallbackDispatcher(0, pipeline).apply(true);
        // An empty result map does not complete the wait.
        pipeline.d.q(Map.of());
        assertFalse(future.isDone());
        // AE converged, AF focused-locked and AWB converged together form the accepted state.
        Map<Object, Object> converged = Map.of(CONTROL_AE_STATE, CONTROL_AE_STATE_CONVERGED,
                CONTROL_AF_STATE, CONTROL_AF_STATE_FOCUSED_LOCKED, CONTROL_AWB_STATE, CONTROL_AWB_STATE_CONVERGED);
        pipeline.d.q(converged);
        // The future completes with the very map that was accepted.
        assertSame(converged, future.get(1, TimeUnit.SECONDS));
        // The pipeline's listener list is empty again once the wait has ended.
        assertTrue(pipeline.d.o.isEmpty());
        // A null argument returns the shared G.m_2.P instance instead of starting a wait.
        assertSame(G.m_2.P, new CallbackDispatcher(0, pipeline).apply(null));
    }

    @Test
    public void waitFor3AEndsWhenTheTimeRunsOutAndRemovesTheListener() throws Exception {
        t.L_2 pipeline = pipeline(50);
        y2.a_2 future = new CallbackDispatcher(0, pipeline).apply(true);
        // Starting the wait registers exactly one listener.
        assertEquals(1, pipeline.d.o.size());
        // With no results fed in, the 50 ms wait ends with null.
        assertNull(future.get(5, TimeUnit.SECONDS));
        // Waiting on an empty task lets any removal already queued on the single-thread scheduler
        // finish first.
        pipeline.c.submit(() -> null).get();
        assertTrue(pipeline.d.o.isEmpty());
    }

    @Test
    public void zslKeepsTheReadersLatestImage() {
        t.D0_2 zsl = new t.D0_2();
        CallbackDispatcher dispatcher = new CallbackDispatcher(0, zsl);
        // The reader is 8 by 8 YUV with room for 2 images.
        ImageSource source = ImageSources.create(8, 8, ImageFormat.YUV_420_888, 2);
        source.setOnImageAvailableListener(dispatcher, Runnable::run);
        source.getSurface().unlockCanvasAndPost(source.getSurface().lockCanvas(null));
        // Idling the main looper delivers the posted frame's image to the dispatcher.
        shadowOf(Looper.getMainLooper()).idle();
        // The supplier that throws is expected to be logged once under ZslControlImpl instead of
        // propagating.
        dispatcher.a(() -> null);
        dispatcher.a(() -> {
            throw new IllegalStateException();
        });
        // Only one image is kept, and it carries the posted frame's timestamp.
        assertEquals(1, zsl.b.a.size());
        assertEquals(1, zsl.b.a.get(0).a.getTimestamp());
        assertEquals(1, ShadowLog.getLogsForTag("ZslControlImpl").size());
    }

    @Test
    public void eachCameraOperationGetsItsCompleter() throws Exception {
        t.L_2 pipeline = pipeline(0);
        y2.a_2 update = t5.a_2.r(new CallbackDispatcher(7, pipeline.d));
        // The update is done at once, and the counter checked on pipeline.d is 1.
        assertTrue(pipeline.d.n == 1 && update.isDone());
        t.F_2 preCapture = new t.F_2();
        preCapture.a = pipeline.d;
        preCapture.b = pipeline;
        g0.i trigger = new g0.i(new g0.h());
        // v returns the operation's label and passes the trigger on to its target.
        assertEquals("AePreCapture", new CallbackDispatcher(10, preCapture).v(trigger));
        // The pre-capture step stores the trigger and sets the pipeline flag.
        assertTrue(pipeline.i.a == trigger && pipeline.b);
        t.H_2 postCapture = new t.H_2();
        postCapture.b = pipeline;
        assertTrue(t5.a_2.r(new CallbackDispatcher(11, postCapture)).isDone());
        // The post-capture step clears the trigger that the pre-capture step stored.
        assertNull(pipeline.i.a);
        C.N_2 submitter = new C.N_2();
        y2.a_2 still = t5.a_2.r(new CallbackDispatcher(pipeline, submitter));
        // Completing the submitted entry with "shot" completes the still future with the same
        // value.
        submitter.a.get(0).b.b("shot");
        assertEquals("shot", still.get());
        assertEquals("waitFor3AResult", new CallbackDispatcher(14, new t.N_2(new j3.j_2(5))).v(trigger));
        assertEquals("triggerAePrecapture", new CallbackDispatcher(15, pipeline.i).v(trigger));
        // The trigger reaches the object passed as the target.
        assertSame(trigger, pipeline.i.a);
        t.k_2 listener = new t.k_2();
        // The label embeds the listener's toString.
        assertEquals("RequestCompleteListener[" + listener + "]", new CallbackDispatcher(3, listener).v(trigger));
        assertSame(trigger, listener.c);
    }

    @Test
    public void observedValueGoesToItsHolder() {
        t.A_2 holder = new t.A_2();
        new CallbackDispatcher(0, holder).z("on");
        // z stores the observed value on the holder.
        assertEquals("on", holder.a);
    }

    // Channel handlers and replies

    @Test
    public void rendererIsInitializedOncePerProcess() {
        A.f0_2 renderer = new A.f0_2();
        renderer.c = RuntimeEnvironment.getApplication();
        // The first initialization is answered with a one-element list.
        new CallbackDispatcher(18, renderer).g(new ArrayList<>(List.of(t4.p0_2.LEGACY)), replies::add);
        new CallbackDispatcher(18, renderer).g(new ArrayList<>(Arrays.asList((Object) null)), replies::add);
        // The second call on the same renderer, even with a null argument, gets an error list:
        // code, message and null details.
        assertEquals("[[2], [Renderer already initialized, Renderer initialization called multiple times, null]]", replies.toString());
    }

    @Test
    public void webViewHostCallsRegisterTheirObjectsOrAnswer() {
        y4.c_2 manager = new y4.c_2();
        y4.i webViews = new y4.i();
        y4.m_2 channels = new y4.m_2();
        // Both handlers share one registrar, whose manager records each created instance by its
        // identifier.
        webViews.a = channels.a = new y4.c_2.Registrar();
        webViews.a.Q = manager;
        new CallbackDispatcher(22, webViews).g(List.of(1L), replies::add);
        new CallbackDispatcher(23, channels).g(List.of(2L, "bridge"), replies::add);
        new CallbackDispatcher(25, webViews).g(List.of(3L), replies::add);
        assertSame(webViews, ((y4.o_2) manager.b.get(1L)).a);
        assertEquals("bridge", ((y4.t_2) manager.b.get(2L)).a);
        // Identifier 3 is registered as a WebStorage instance.
        assertTrue(manager.b.get(3L) instanceof WebStorage);
        SslError error = new SslError(SslError.SSL_EXPIRED, new SslCertificate("a", "b", (Date) null, null), "https://a");
        for (y4.K_2 type : List.of(y4.K_2.EXPIRED, y4.K_2.UNTRUSTED, y4.K_2.UNKNOWN)) {
            // Every error type is checked against the same SSL_EXPIRED error.
            new CallbackDispatcher(24, null).g(List.of(error, type), replies::add);
        }
        // The three registrations reply null, EXPIRED matches with true, and UNTRUSTED gives
        // false.
        assertEquals("[[null], [null], [null], [true], [false]]", replies.subList(0, 5).toString());
        // UNKNOWN fails, and element 1 of its error reply is the exception's simple class name.
        assertEquals("IllegalArgumentException", reply(5, 1));
    }

    @Test
    public void keyEventAndReferenceRemovalRepliesAreRead() throws Exception {
        A.f0_2 dispatcher = new A.f0_2();
        A.L_2 event = new A.L_2();
        event.O = dispatcher;
        // A handled value of true marks the event as handled.
        new CallbackDispatcher(0, event).l(new JSONObject("{\"handled\":true}"));
        assertTrue(dispatcher.a);
        new CallbackDispatcher(0, event).l(new JSONObject("{\"handled\":\"maybe\"}"));
        assertFalse(dispatcher.a);
        // A non-boolean value or a null reply leaves the event unhandled.
        new CallbackDispatcher(0, event).l(null);
        assertFalse(dispatcher.a);
        // An empty list, a three-element error list and a bare string are each read as a reply to
        // a reference removal.
        for (Object reply : List.of(List.of(), List.of("gone", "No such instance", ""), "unreachable")) {
            new CallbackDispatcher(1, new y4.h_2()).l(reply);
        }
        // Only two of the three replies produce a log entry.
        assertEquals(2, ShadowLog.getLogsForTag("PigeonProxyApiRegistrar").size());
    }

    @Test
    public void taskResultOrFailureIsReplied() {
        p4.g_2 result = new p4.g_2(new ArrayList<>(), replies::add, 0);
        x2.i done = new x2.i();
        done.a = "value";
        new CallbackDispatcher(1, result).j(done);
        x2.i failed = new x2.i();
        failed.b = new IllegalStateException("gone");
        new CallbackDispatcher(1, result).j(failed);
        // The first element of each reply holds either the task's value or the failure's toString.
        assertEquals("value java.lang.IllegalStateException: gone", reply(0, 0) + " " + reply(1, 0));
    }

    /**
     * Native graphics mode lets Robolectric compress a real bitmap.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mapSnapshotIsRepliedAsPng() {
        p4.g_2 result = new p4.g_2(new ArrayList<>(), replies::add, 0);
        new CallbackDispatcher(0, result).onSnapshotReady(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        new CallbackDispatcher(0, result).onSnapshotReady(null);
        // A PNG file's bytes 1 to 3 spell PNG, so this checks the encoding.
        assertEquals("PNG", new String((byte[]) reply(0, 0), 1, 3));
        // A null bitmap is answered with the Snapshot failure error.
        assertEquals("Snapshot failure", reply(1, 0));
    }

    // Location, session events and views

    @Test
    public void positionsAndFailuresReachTheLocationClient() {
        LocationClient client = new LocationClient(replies::add, caller);
        Location position = new Location("gps");
        new CallbackDispatcher(0, client).i(position);
        new CallbackDispatcher(0, client).f(new Exception());
        // A position reaches the positions consumer unchanged, and a plain exception reaches the
        // error callback as POSITION_FAILURE.
        assertEquals(List.of(position, "POSITION_FAILURE"), replies);
    }

    @Test
    public void locationServiceCheckReportsUsabilityOrOneError() {
        n4.a_2 check = new n4.a_2();
        check.O = caller;
        q2.g_2 response = new q2.g_2();
        // The nested flag set to true is what makes the check report the services as usable.
        response.a.b.b = true;
        x2.i usable = new x2.i();
        usable.a = response;
        x2.i failed = new x2.i();
        failed.b = new Exception();
        for (x2.i task : List.of(usable, new x2.i(), failed)) {
            new CallbackDispatcher(2, check).j(task);
        }
        // A task with neither result nor failure is reported as SERVICES_DISABLED, and so is a
        // failed task.
        assertEquals(List.of(true, "SERVICES_DISABLED", "SERVICES_DISABLED"), replies);
    }

    @Test
    public void resolvedSettingsRunTheirOwnerAgain() {
        p1.b_2 owner = new p1.b_2();
        owner.f = "request";
        new CallbackDispatcher(3, owner).i(new q2.g_2());
        // A settings response makes the owner record its stored request once more.
        assertEquals(List.of("request"), owner.g);
    }

    @Test
    public void sessionEventBecomesJsonBytes() {
        n3.K_2 event = new n3.K_2();
        event.a = "SESSION_START";
        event.b = "s1";
        assertEquals("{\"eventType\":\"SESSION_START\",\"sessionId\":\"s1\"}",
                new String((byte[]) new CallbackDispatcher(0, null).apply_2(event), d5.a_2.a));
    }

    @Test
    public void viewMatchesWhenItIsOfOneOfTheClasses() {
        CallbackDispatcher matcher = new CallbackDispatcher(0, new Class<?>[] {TextView.class});
        // A Button matches because it is a TextView subclass.
        assertTrue(matcher.b(new Button(RuntimeEnvironment.getApplication())));
        // A plain View is none of the listed classes, so it does not match.
        assertFalse(matcher.b(new View(RuntimeEnvironment.getApplication())));
    }
}

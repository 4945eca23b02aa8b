package com.torreren.metrotvnetwork;

import com.google.gson.JsonObject;
import com.torreren.metrotvnetwork.api.ApiService;

import java.util.concurrent.Callable;

import apistub.ApiStubServer;

import org.junit.rules.ExternalResource;

import retrofit2.Call;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the API stand-in, with fresh data, around each test, and waits for the app's answers. */
public class ApiStub extends ExternalResource {

    private ApiStubServer server;

    @Override
    protected void before() throws Throwable {
        // A new server per test, so data changed by one test never reaches the next.
        server = ApiStubServer.start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Stops the server early: the app's calls then fail to connect. */
    public void stop() {
        server.stop();
    }

    /** Runs the main looper, where Retrofit answers, until done holds; at most 10 seconds. */
    public static void await(String what, Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // Idles once before the first check so answers already queued are counted.
        shadowOf(getMainLooper()).idle();
        while (!done.call()) {
            // Fails the test after 10 s instead of hanging.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // Gives Retrofit's background thread time to post its answer to the main looper.
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    public static ApiService.ApiCall api() {
        return ApiService.createService(ApiService.ApiCall.class);
    }

    /** The server's answer to call, made from the test's thread. */
    public static JsonObject answer(Call<JsonObject> call) throws Exception {
        // Blocks until the answer arrives. Retrofit's body() is null for a non-2xx status.
        return call.execute().body();
    }

    /** Saves the signed-in user as the sign-in screen does. */
    public static void signIn(String userId, String password) throws Exception {
        // Stores the "data" object under USERDATA, which is what getUserData reads back.
        App.getApp().save("USERDATA", answer(api().login("login", userId, password)).getAsJsonObject("data").toString());
    }
}

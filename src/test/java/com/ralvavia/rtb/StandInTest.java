package com.ralvavia.rtb;

import static com.ralvavia.rtb.AppDriver.settle;
import static com.ralvavia.rtb.AppDriver.useServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import java.lang.reflect.Field;
import java.util.Map;

import standin.StandInServer;

/**
 * A test class against one stand-in server: started for the class, the app pointed at it before each test, and each
 * test over once the app's answers have come.
 */
public abstract class StandInTest {

    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAtServer() throws Exception {
        useServer(server);
    }

    /** The server's handler of an endpoint, for a test that answers it its own way for a while and then puts it back. */
    @SuppressWarnings("unchecked")
    protected static StandInServer.Handler handler(String method, String path) throws ReflectiveOperationException {
        Field routes = StandInServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        return ((Map<String, StandInServer.Handler>) routes.get(server)).get(method + " /" + path);
    }

    @After
    public void letAnswersLand() {
        settle();
    }
}

package com.ralvavia.rtb;

import static com.ralvavia.rtb.AppDriver.settle;
import static com.ralvavia.rtb.AppDriver.useServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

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

    @After
    public void letAnswersLand() {
        settle();
    }
}

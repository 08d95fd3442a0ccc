package com.tormeria.patient.client.example;

import com.tormeria.patient.client.PatientCaseInfoClient;
import com.tormeria.patient.client.PatientInfoClient;
import com.tormeria.patient.client.ServiceClientServerApplication;
import com.tormeria.patient.common.dto.PatientCaseInfoDTO;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Runs the example against 001 on 8001: the one already running, else 001's jar built beside this module
 * (skipped when neither is there).
 */
class PatientClientExampleTest {

    /**
     * Stays null when a server was already listening, so stopServer leaves a server it did not
     * start alone.
     */
    private static Process server;

    /**
     * A completed connect counts as up; any exception, such as a refused connection, counts as
     * down.
     */
    private static boolean serverListening() {
        try (Socket ignored = new Socket("127.0.0.1", 8001)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @BeforeAll
    static void startServer() throws Exception {
        if (serverListening()) {
            return;
        }
        File[] jars = new File("../001_tormeria/target").listFiles((dir, name) -> name.matches("service-patient-server-.*\\.jar"));
        // listFiles returns null when the directory is missing; that case, no match and several
        // matches all skip the tests instead of failing them.
        Assumptions.assumeTrue(jars != null && jars.length == 1, "001 neither runs on 8001 nor is built");
        // The child runs on the same Java installation as the test JVM, found through java.home.
        List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java"));
        // Every --add-opens argument of the test JVM is passed on to the child.
        ManagementFactory.getRuntimeMXBean().getInputArguments().stream().filter(a -> a.startsWith("--add-opens")).forEach(command::add);
        command.addAll(List.of("-jar", jars[0].getPath()));
        // stdout and stderr are merged into one log file under target, relative to the working
        // directory.
        server = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(new File("target/service-patient-server.log")).start();
        // Polls every 500 ms for at most 240 rounds, about 120 seconds, and stops early once the
        // port answers or the process exits.
        for (int i = 0; i < 240 && !serverListening() && server.isAlive(); i++) {
            Thread.sleep(500);
        }
        // Reached after a timeout or an early exit, this fails setup instead of letting the test
        // run against nothing.
        assertTrue(serverListening(), "001 did not start, see target/service-patient-server.log");
    }

    @AfterAll
    static void stopServer() {
        if (server != null) {
            // destroy only requests termination and does not wait for the process to end.
            server.destroy();
        }
    }

    @Test
    void savesGetsAndListsAPatientThenSavesAndReadsACase() {
        try (ConfigurableApplicationContext context = new SpringApplicationBuilder(ServiceClientServerApplication.class)
                .web(WebApplicationType.NONE).run()) {
            PatientCaseInfoDTO caseInfo = PatientClientExample.run(context.getBean(PatientInfoClient.class), context.getBean(PatientCaseInfoClient.class));
            // Case type 1 is the value run sets; status 1 is whatever the server stored on save.
            assertEquals(1, caseInfo.getCaseType());
            assertEquals(1, caseInfo.getStatus());
        }
    }
}

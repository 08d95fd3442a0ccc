package standin;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Stand-in for the outside HTTP servers the project calls (the maker's auth service and gateway, ERP, SMS
 * platforms, WeChat, OSS, ...). Runs on loopback; each outside server is one handler class under its own
 * package, mounted under its own path prefix; the programs' settings point their host keys at it.
 * Its settings live in standin.yml, so that it can also run inside a program's test JVM beside that
 * program's own application.yml.
 */
@SpringBootApplication
public class StandInApplication {

    private static ConfigurableApplicationContext running;

    public static void main(String[] args) {
        start(args);
    }

    /** Starts the stand-in once per JVM (tests call this before they reach an outside server). */
    public static synchronized ConfigurableApplicationContext start(String... args) {
        if (running == null) {
            running = new SpringApplicationBuilder(StandInApplication.class)
                    // no bootstrap context: a program's bootstrap.yml on the same classpath must not reach the stand-in
                    .properties("spring.config.name=standin", "spring.jmx.enabled=false", "spring.cloud.bootstrap.enabled=false")
                    .run(args);
        }
        return running;
    }
}

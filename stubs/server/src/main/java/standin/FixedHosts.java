// Core of the stand-in, not itself an outside server: lets the outside hosts that the code names in fixed URLs
// (api.weixin.qq.com, api.guoyangyun.com, the Tencent Cloud and Aliyun OSS endpoints, ...) reach their handlers.
// Those names resolve to 127.0.0.1 through stubs/server/hosts (-Djdk.net.hosts.file); with standin.fixed-hosts=true
// the stand-in also listens on 80 and on 443 (certificate from scripts/standin-tls.sh), and a request whose Host
// is listed in standin.host-routes is forwarded to that handler's path prefix (Host api.weixin.qq.com, /cgi-bin/token
// -> /wechat/cgi-bin/token). The Host header itself is left as sent (the OSS handler reads the bucket from it).
package standin;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.catalina.connector.Connector;
import org.apache.coyote.http11.AbstractHttp11Protocol;
import org.apache.tomcat.util.net.SSLHostConfig;
import org.apache.tomcat.util.net.SSLHostConfigCertificate;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.bind.Bindable;
import org.springframework.boot.context.properties.bind.Binder;
import org.springframework.boot.web.embedded.tomcat.TomcatServletWebServerFactory;
import org.springframework.boot.web.server.WebServerFactoryCustomizer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;
import org.springframework.web.filter.OncePerRequestFilter;

@Configuration
public class FixedHosts {

    private static final String KEY_STORE = ".standin-tls/keystore.p12";

    @Bean
    @ConditionalOnProperty("standin.fixed-hosts")
    public WebServerFactoryCustomizer<TomcatServletWebServerFactory> fixedHostPorts(
            @Value("${standin.tls.key-store:}") String keyStore, @Value("${standin.tls.password}") String password) {
        String store = keyStore.isEmpty() ? findKeyStore() : keyStore;
        return factory -> {
            Connector http = new Connector(TomcatServletWebServerFactory.DEFAULT_PROTOCOL);
            http.setPort(80);
            Connector https = new Connector(TomcatServletWebServerFactory.DEFAULT_PROTOCOL);
            https.setPort(443);
            https.setScheme("https");
            https.setSecure(true);
            ((AbstractHttp11Protocol<?>) https.getProtocolHandler()).setSSLEnabled(true);
            SSLHostConfig ssl = new SSLHostConfig();
            SSLHostConfigCertificate cert = new SSLHostConfigCertificate(ssl, SSLHostConfigCertificate.Type.UNDEFINED);
            cert.setCertificateKeystoreFile(store);
            cert.setCertificateKeystorePassword(password);
            cert.setCertificateKeystoreType("PKCS12");
            ssl.addCertificate(cert);
            https.addSslHostConfig(ssl);
            factory.addAdditionalTomcatConnectors(http, https);
        };
    }

    /** .standin-tls/keystore.p12 in the working directory or the nearest parent that has it. */
    private static String findKeyStore() {
        for (Path dir = Paths.get(System.getProperty("user.dir")).toAbsolutePath(); dir != null; dir = dir.getParent()) {
            if (Files.isRegularFile(dir.resolve(KEY_STORE))) {
                return dir.resolve(KEY_STORE).toString();
            }
        }
        throw new IllegalStateException("standin.fixed-hosts: no " + KEY_STORE + " here or above; run scripts/standin-tls.sh"
                + " or set standin.tls.key-store");
    }

    @Bean
    public OncePerRequestFilter hostRouting(Environment env) {
        Map<String, String> routes = Binder.get(env)
                .bind("standin.host-routes", Bindable.mapOf(String.class, String.class)).orElse(Collections.emptyMap());
        return new OncePerRequestFilter() {
            @Override
            protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
                    throws ServletException, IOException {
                String prefix = routes.get(request.getServerName().toLowerCase(Locale.ROOT));
                if (prefix == null) {
                    chain.doFilter(request, response);
                } else {
                    request.getRequestDispatcher(prefix + request.getRequestURI()).forward(request, response);
                }
            }
        };
    }
}

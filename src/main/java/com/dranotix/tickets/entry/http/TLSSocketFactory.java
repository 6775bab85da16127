/*
 * Wraps an SSLSocketFactory built from a TLSv1.2 SSLContext. Cipher-suite queries pass straight
 * through to it. Every createSocket overload forwards to the delegate and then limits the
 * resulting socket's enabled protocols to TLSv1.1 and TLSv1.2.
 */
package com.dranotix.tickets.entry.http;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wrapper around SSLSocketFactory that enables TLS protocols
 */
public class TLSSocketFactory extends SSLSocketFactory {

    private SSLSocketFactory delegate;

    public TLSSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance("TLSv1.2");
        // Null key and trust managers make init fall back to the platform defaults, so certificate
        // validation uses the system trust store.
        context.init(null, null, new SecureRandom());

        delegate = context.getSocketFactory();
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket() throws IOException {
        // The protocols are set before the socket connects, so the later handshake only offers
        // TLSv1.1 and TLSv1.2.
        return enableTlsProtocols(delegate.createSocket());
    }

    @Override
    public Socket createSocket(Socket socket, String s, int i, boolean b) throws IOException {
        // This layers TLS over an already connected socket. The handshake has not started when
        // this returns, so restricting the protocols still takes effect.
        return enableTlsProtocols(delegate.createSocket(socket, s, i, b));
    }

    @Override
    public Socket createSocket(String s, int i) throws IOException, UnknownHostException {
        return enableTlsProtocols(delegate.createSocket(s, i));
    }

    @Override
    public Socket createSocket(String s, int i, InetAddress inetAddress, int i1) throws IOException, UnknownHostException {
        return enableTlsProtocols(delegate.createSocket(s, i, inetAddress, i1));
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i) throws IOException {
        return enableTlsProtocols(delegate.createSocket(inetAddress, i));
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress1, int i1) throws IOException {
        return enableTlsProtocols(delegate.createSocket(inetAddress, i, inetAddress1, i1));
    }

    private Socket enableTlsProtocols(Socket sock) {
        // Only SSLSocket instances are changed; anything else, including null, is returned as is.
        // If the platform does not support one of these protocol names, setEnabledProtocols throws
        // IllegalArgumentException and socket creation fails.
        if (sock != null && sock instanceof SSLSocket) {
            ((SSLSocket)sock).setEnabledProtocols(new String[] {"TLSv1.1", "TLSv1.2"});
        }
        return sock;
    }
}

package app.tls

import java.security.cert.X509Certificate

/** Finds the CA certificate that issued a certificate, or null when none of the known CAs did. */
interface CertificateIssuerLookup {
    fun findIssuer(certificate: X509Certificate?): X509Certificate?
}

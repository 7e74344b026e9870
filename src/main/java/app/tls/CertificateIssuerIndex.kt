/*
 * Maps each subject name to the set of CA certificates that carry it, in input order, and answers
 * issuer lookups from that map. findIssuer takes the candidates filed under a certificate's issuer
 * name. It returns the first one whose public key verifies the certificate's signature, or null
 * when no name matches or no key verifies. equals and hashCode compare only the map, so two
 * indexes built from the same certificates in any order are equal.
 */
package app.tls

import java.security.cert.X509Certificate
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import javax.security.auth.x500.X500Principal

/**
 * Indexes CA certificates by subject so that the issuer of a certificate
 * can be looked up by the certificate's issuer name.
 */
class CertificateIssuerIndex(vararg caCerts: X509Certificate?) : CertificateIssuerLookup {
    @JvmField
    val issuersByName: MutableMap<X500Principal?, LinkedHashSet<X509Certificate>?>

    init {
        val subjectIndex = LinkedHashMap<X500Principal?, LinkedHashSet<X509Certificate>?>()
        for (cert in caCerts) {
            // A null entry throws. Duplicate certificates collapse into one set entry, while
            // several CAs that share a subject stay as separate candidates.
            val subjectPrincipal = cert!!.getSubjectX500Principal()
            var subjectCerts = subjectIndex.get(subjectPrincipal)
            if (subjectCerts == null) {
                subjectCerts = LinkedHashSet<X509Certificate>()
                subjectIndex.put(subjectPrincipal, subjectCerts)
            }
            subjectCerts.add(cert)
        }
        this.issuersByName = subjectIndex
    }

    public override fun equals(other: Any?): Boolean {
        return other === this || (other is CertificateIssuerIndex) && other.issuersByName == this.issuersByName
    }

    public override fun findIssuer(certificate: X509Certificate?): X509Certificate? {
        val candidates = this.issuersByName.get(certificate!!.getIssuerX500Principal())
        if (candidates == null) {
            return null
        }
        for (authority in candidates) {
            try {
                // Any verification failure, such as a wrong key or an unsupported algorithm, is
                // swallowed so the next candidate is tried.
                certificate.verify(authority!!.getPublicKey())
                return authority
            } catch (ignored: Exception) {
            }
        }
        return null
    }

    public override fun hashCode(): Int {
        return this.issuersByName.hashCode()
    }
}

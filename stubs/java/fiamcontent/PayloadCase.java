// Stand-in for Firebase in-app messaging's campaign payload case (library internal).
package fiamcontent;

public enum PayloadCase { VANILLA_PAYLOAD, EXPERIMENTAL_PAYLOAD, PAYLOAD_NOT_SET }

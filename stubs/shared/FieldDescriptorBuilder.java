// Stand-in for the Firebase encoders' FieldDescriptor.Builder (com.google.firebase.encoders, which no registry here serves).
package shared;

/** The builder of a field descriptor for the named field; kind 1 selects the field descriptor builder. */
public final class FieldDescriptorBuilder {
    public FieldDescriptorBuilder(String name, int kind) {
    }
}

// Stand-in for the data binding runtime's DataBindingComponent, which no registry here serves in
// this form: the marker type that binding classes take.
package android.databinding;

public interface DataBindingComponent {
}

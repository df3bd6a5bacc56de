// Stand-in for the component library's Component (see README).
package dev.onyxstudios.cca.api.v3.component;

public interface Component {
}

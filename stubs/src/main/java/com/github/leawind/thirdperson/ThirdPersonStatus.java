// Stand-in for Leawind's Third Person: whether the view is third person.
package com.github.leawind.thirdperson;

public class ThirdPersonStatus {
    public static boolean thirdPerson;

    public static boolean isRenderingInThirdPerson() { return thirdPerson; }
}

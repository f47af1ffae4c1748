package com.belberel.naturephotoframes;

/**
 * Implementers must handle all four steps, each taking one int.
 */
public interface SelectionCallback {
    void onStepFour(int i);

    void onStepOne(int i);

    void onStepThree(int i);

    void onStepTwo(int i);
}

package com.bramelor.tube;

/**
 * Placeholder class for data binding.
 */

public class DataBindingTriggerClass {

}

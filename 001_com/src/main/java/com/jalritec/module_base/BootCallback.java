package com.jalritec.module_base;

import com.zenralix.matrix.ComplianceConfiguration;

import ads.fragment.FragmentFactory;

/**
 * What the app hands the libraries at start: the compliance configuration and the app info of the
 * outside pop-ups. AppBootstrap.init also requires the instance to be a ComplianceProvider.
 */
public interface BootCallback {
    ComplianceConfiguration getConfiguration();

    FragmentFactory createAppInfo();
}

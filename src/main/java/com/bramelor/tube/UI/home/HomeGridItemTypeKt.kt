package com.bramelor.tube.ui.home

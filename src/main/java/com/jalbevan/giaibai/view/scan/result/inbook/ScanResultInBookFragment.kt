package com.jalbevan.giaibai.view.scan.result.inbook

/** The in-book scan search is app.scan.ScanFragment. */
typealias ScanResultInBookFragment = app.scan.ScanFragment

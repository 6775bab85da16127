package com.torsano.pager

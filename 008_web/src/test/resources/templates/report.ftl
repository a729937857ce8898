report for ${page!}

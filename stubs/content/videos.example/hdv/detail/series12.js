{
 "desc": "The story of series 12.",
 "img": "http://videos.example/img/poster_red.png",
 "actor": "Ann Lee,Bo Chen,",
 "director": "Cai Wu",
 "url": "http://videos.example/play/series12.m3u8",
 "category": "Series",
 "area": "Asia",
 "year": "2012",
 "fromSiteName": "Tiger"
}
